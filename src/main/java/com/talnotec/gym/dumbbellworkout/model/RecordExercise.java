/*
 * Room entity for one logged set of an action within a program day: weight, reps, set number, date
 * and finish time. Room fills id on insert. Weight is stored as is, and the two unit methods
 * multiply it by 2.2046225 when unitKg is false.
 */
package com.talnotec.gym.dumbbellworkout.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecordExercise {

    /**
     * Because autoGenerate is on, an id of 0 counts as unset and Room assigns a new key when it
     * inserts the row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int actionId, programId, dayIndex, set;
    private String actionName, programName;
    private long date, finishTime;
    private float weight;
    private int reps;

    public RecordExercise(int actionId, String actionName, float weight, int reps, String programName, int programId, int dayIndex, long date, long finishTime) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.date = date;
        this.weight = weight;
        this.reps = reps;
        this.programName = programName;
        this.programId = programId;
        this.dayIndex = dayIndex;
        // Every new record starts as set 1. Callers renumber it through setSet.
        this.set = 1;
        this.finishTime = finishTime;
    }

    // Estimated one-rep max; the weight is converted from kg to lbs when unitKg is false
    public float get1Rm(boolean unitKg){
        // The factor is 1 + 0.033 per rep, so 0 reps returns the weight itself. For 20 and 10
        // reps: 20 × 1.33 = 26.6 with unitKg true, or 20 × 2.2046225 × 1.33 ≈ 58.64 with it false.
        float eRM = unitKg ? weight * (1.f + reps*0.033f) : weight * 2.2046225f * (1.f + reps*0.033f);
        return eRM;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public long getDate() {
        return date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getId() {
        return id;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public int getReps() {
        return reps;
    }

    public int getSet() {
        return set;
    }

    public float getWeight() {
        return weight;
    }

    public float getWeightChart(boolean unitKg){
        // For example 50 stays 50 with unitKg true and becomes about 110.23 with it false.
        return unitKg ? weight: weight * 2.2046225f;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSet(int set) {
        this.set = set;
    }
}
