/*
 * Lets the older screens fill plain public fields while the history store reads the result through
 * HistoryItem's getters, which are overridden here to return those fields. The workout time is not
 * stored; it is computed from the exercise list each time getDuration is called. The parcel
 * carries only the fields declared here, with the exercise list written as a count followed by
 * three longs per exercise. CREATOR reads everything back in that same order.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A workout of the history as the older player and Done screen fill it: the built HistoryItem,
 * whose values (read through its getters, as the history store writes it) come from the fields
 * those screens set: namePlan, start and end (ms), day, plan, calories, and the exercises played,
 * whose active times add up to the workout time. type and kg (the weight lifted) go with it.
 */
public class HistoryWorkoutObject extends HistoryItem {
    public int day;
    public int type;
    public int plan;
    public String namePlan = "";
    public long start;
    public long end;
    public int kg;
    /**
     * This field hides HistoryItem's own calories; getCalories is overridden to return this one.
     */
    public int calories;
    public List<Exercise> exercises = new ArrayList<>();

    public static final Creator<HistoryWorkoutObject> CREATOR = new Creator<HistoryWorkoutObject>() {
        @Override
        public HistoryWorkoutObject createFromParcel(Parcel in) {
            HistoryWorkoutObject history = new HistoryWorkoutObject();
            history.day = in.readInt();
            history.type = in.readInt();
            history.plan = in.readInt();
            history.namePlan = in.readString();
            history.start = in.readLong();
            history.end = in.readLong();
            history.kg = in.readInt();
            history.calories = in.readInt();
            // The count written before the list says how many triples of longs follow.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                history.exercises.add(new Exercise(in.readLong(), in.readLong(), in.readLong()));
            }
            return history;
        }

        @Override
        public HistoryWorkoutObject[] newArray(int size) {
            return new HistoryWorkoutObject[size];
        }
    };

    /** One exercise played: its start and end (ms) and the time it was active (ms). */
    public static class Exercise {
        public final long start;
        public final long end;
        public final long elapsed;

        public Exercise(long start, long end, long elapsed) {
            this.start = start;
            this.end = end;
            this.elapsed = elapsed;
        }
    }

    /** The active time of the exercises played, in seconds. */
    public int getWorkoutTime() {
        long millis = 0;
        for (Exercise exercise : exercises) {
            // Each exercise adds end - start - elapsed, so a start of 0, an end of 70,000 and an
            // elapsed of 10,000 add 60,000 ms. The sum is cut to whole seconds only at the end, so
            // fractions from different exercises still add up.
            millis += exercise.end - exercise.start - exercise.elapsed;
        }
        return (int) (millis / 1000);
    }

    @Override
    public String getName() {
        return namePlan;
    }

    @Override
    public long getStartTime() {
        return start;
    }

    @Override
    public long getEndTime() {
        return end;
    }

    /** The day of the start, as the built player stores it. */
    @Override
    public long getDate() {
        // toDays truncates, so 1.5 days of milliseconds after the epoch gives day 1. These are UTC
        // days, not the device's local days.
        return TimeUnit.MILLISECONDS.toDays(start);
    }

    @Override
    public int getProgramId() {
        return plan;
    }

    @Override
    public int getDayIndex() {
        return day;
    }

    @Override
    public int getDuration() {
        // Recomputed from the exercises on every call, so setDuration and addDurationTime on the
        // parent do not change what this returns.
        return getWorkoutTime();
    }

    @Override
    public int getCalories() {
        return calories;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(day);
        out.writeInt(type);
        out.writeInt(plan);
        out.writeString(namePlan);
        out.writeLong(start);
        out.writeLong(end);
        out.writeInt(kg);
        out.writeInt(calories);
        out.writeInt(exercises.size());
        for (Exercise exercise : exercises) {
            out.writeLong(exercise.start);
            out.writeLong(exercise.end);
            out.writeLong(exercise.elapsed);
        }
    }
}
