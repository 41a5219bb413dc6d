/*
 * Lets one day of a plan, with its exercises, travel between screens as a Parcelable.
 * writeToParcel and CREATOR must agree on order: three strings, two ints, then the exercise list,
 * whose elements are rebuilt by PlanExercise.CREATOR. PlanExercise adds parceling and a typed
 * clone to the inherited exercise fields, and Exercise adds only a constructor.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import model.WorkoutModels;

/**
 * One day of a plan as the older workout screens pass it between them (the plan store, the day
 * list, the day preview, the player and the Done screen). name (also title) and focus come from
 * the plan file; exercises (also items, the same list) are its PlanExercises; nextId numbers them,
 * nextPosition orders a custom day.
 */
public class WorkoutPlan implements Parcelable {
    public String name = "";
    public String title = "";
    public String focus = "";
    public int nextId;
    public int nextPosition;
    public List<PlanExercise> exercises = new ArrayList<>();
    /**
     * items refers to the same list object as exercises, so adds and removes through either are
     * seen in both; assigning a new list to exercises leaves items on the old one.
     */
    public List<PlanExercise> items = exercises;

    public static final Creator<WorkoutPlan> CREATOR = new Creator<WorkoutPlan>() {
        @Override
        public WorkoutPlan createFromParcel(Parcel in) {
            WorkoutPlan plan = new WorkoutPlan();
            plan.name = in.readString();
            plan.title = in.readString();
            plan.focus = in.readString();
            plan.nextId = in.readInt();
            plan.nextPosition = in.readInt();
            // Filling the existing list keeps items in step after unparceling; every element comes
            // back as a PlanExercise, even one that was written from an Exercise.
            in.readTypedList(plan.exercises, PlanExercise.CREATOR);
            return plan;
        }

        @Override
        public WorkoutPlan[] newArray(int size) {
            return new WorkoutPlan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(title);
        out.writeString(focus);
        out.writeInt(nextId);
        out.writeInt(nextPosition);
        out.writeTypedList(exercises);
    }

    /** One exercise of the day: the same object the rest and exercise screens get as ExerciseAction. */
    public static class PlanExercise extends WorkoutModels.ExerciseAction {
        public static final Creator<PlanExercise> CREATOR = new Creator<PlanExercise>() {
            @Override
            public PlanExercise createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first four ints become exercise,
                // amount, weight and rest, and id and position follow: six ints per exercise,
                // which the inherited writer must produce in that order.
                PlanExercise exercise = new PlanExercise(in.readInt(), in.readInt(), in.readInt(), in.readInt());
                exercise.id = in.readInt();
                exercise.position = in.readInt();
                return exercise;
            }

            @Override
            public PlanExercise[] newArray(int size) {
                return new PlanExercise[size];
            }
        };

        public PlanExercise() {
        }

        public PlanExercise(int exercise, int amount, int weight, int rest) {
            super(exercise, amount, weight, rest);
        }

        @Override
        public PlanExercise clone() {
            // Narrows the return type so callers get a PlanExercise without a cast of their own.
            return (PlanExercise) super.clone();
        }
    }

    /** A PlanExercise as the workout list builds one: (exercise, amount, weight, rest). */
    public static class Exercise extends PlanExercise {
        public Exercise(int exercise, int amount, int weight, int rest) {
            super(exercise, amount, weight, rest);
        }
    }
}
