/*
 * Keeps the editing state of one plan day; exercises(), getExerciseCount and getTotalTime all look
 * up days.get(dayIndex) on each call, so changing dayIndex or replacing days changes what they
 * report at once.
 */
package com.talnotec.gym.dumbbellworkout.plan.editor;

import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * The day being previewed and edited in the older day preview: the plan's days, the day shown
 * (dayIndex), its exercises as loaded (originalExercises), the store, and links (for each exercise
 * the one it pairs with in x2 mode, -1 for none).
 */
public class PlanEditor {
    public final PlanStorage storage;
    public final int[] links;
    public List<WorkoutPlan> days = new ArrayList<>();
    public int dayIndex;
    public List<WorkoutPlan.PlanExercise> originalExercises = new ArrayList<>();

    public PlanEditor(PlanStorage storage, int[] links) {
        this.storage = storage;
        this.links = links;
    }

    /**
     * Throws IndexOutOfBoundsException while days is empty or dayIndex is out of range; the list
     * returned is the day's own, not a copy.
     */
    public List<WorkoutPlan.PlanExercise> exercises() {
        return days.get(dayIndex).exercises;
    }

    public int getExerciseCount() {
        return exercises().size();
    }

    /** The day's exercise time: the sum of the exercises' amounts (seconds or reps). */
    public int getTotalTime() {
        // Amounts of 30, 45 and 12 give 87; a day with no exercises gives 0.
        int total = 0;
        for (WorkoutPlan.PlanExercise exercise : exercises()) {
            total += exercise.amount;
        }
        return total;
    }
}
