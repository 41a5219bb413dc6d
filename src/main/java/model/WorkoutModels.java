/*
 * Holds the plan-exercise type the older workout screens pass around, which travels between
 * screens as a Parcelable and can be copied with clone.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The older workout screens' plan model. ExerciseAction is one exercise of a day's plan as they
 * pass it between them (the day preview, the reps editor, the rest and exercise screens; the plan
 * store's WorkoutPlan.PlanExercise is the same class). Those screens name its values differently:
 * the exercise is exerciseId, actionId or exerciseIndex; its amount (reps, or seconds for a timed
 * exercise) is amount, reps, time or count; its dumbbell weight is weight, variant or sets; rest
 * is the rest after it in seconds. Every constructor and the parcel set all names of a value.
 */
public final class WorkoutModels {
    /**
     * The private constructor keeps this holder of nested types from being instantiated.
     */
    private WorkoutModels() {
    }

    /**
     * The aliases must stay equal, so write them through setExercise, setAmount and setWeight:
     * writeToParcel saves only exerciseId, amount and weight, and a value set on reps or variant
     * alone is lost once parcelled.
     */
    public static class ExerciseAction implements Parcelable, Cloneable {
        public int id;
        public int position;
        public int exerciseId;
        public int actionId;
        public int exerciseIndex;
        public int amount;
        public int reps;
        public int time;
        public int count;
        public int weight;
        public int variant;
        public int sets;
        public int rest;

        /**
         * Reads the six ints in the order writeToParcel writes them: exercise, amount, weight and
         * rest go through the four-argument constructor, which fills every alias, then id and
         * position follow; changing one side's order without the other scrambles the fields.
         */
        public static final Creator<ExerciseAction> CREATOR = new Creator<ExerciseAction>() {
            @Override
            public ExerciseAction createFromParcel(Parcel in) {
                ExerciseAction action = new ExerciseAction(in.readInt(), in.readInt(), in.readInt(), in.readInt());
                action.id = in.readInt();
                action.position = in.readInt();
                return action;
            }

            @Override
            public ExerciseAction[] newArray(int size) {
                return new ExerciseAction[size];
            }
        };

        /**
         * Leaves every field 0.
         */
        public ExerciseAction() {
        }

        public ExerciseAction(int exercise, int amount, int weight, int rest) {
            setExercise(exercise);
            setAmount(amount);
            setWeight(weight);
            this.rest = rest;
        }

        public final void setExercise(int exercise) {
            exerciseId = exercise;
            actionId = exercise;
            exerciseIndex = exercise;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
            reps = amount;
            time = amount;
            count = amount;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
            variant = weight;
            sets = weight;
        }

        /** The amount as a count of seconds, for a timed exercise. */
        public int getTime() {
            return amount;
        }

        /** The amount as the timer shows it, m:ss. */
        public String getTimeText() {
            // Whole minutes, then seconds padded to two digits: 95 gives "1:35", 600 gives
            // "10:00"; Locale.US keeps the digits ASCII whatever the device language.
            return String.format(java.util.Locale.US, "%d:%02d", amount / 60, amount % 60);
        }

        @Override
        public ExerciseAction clone() {
            try {
                // Every field is an int, so the shallow copy from Object.clone is a full,
                // independent copy, and since the class implements Cloneable the exception cannot
                // occur.
                return (ExerciseAction) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(exerciseId);
            out.writeInt(amount);
            out.writeInt(weight);
            out.writeInt(rest);
            out.writeInt(id);
            out.writeInt(position);
        }
    }
}
