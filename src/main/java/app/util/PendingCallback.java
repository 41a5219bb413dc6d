/*
 * Runs one of three deferred actions chosen by kind, casting target and item to the types that
 * kind expects. A mismatched type throws ClassCastException when run.
 */
package app.util;

import android.view.View;

import app.workout.ready.ReadyFragment;
import app.workout.ready.WorkoutCountdownTimer;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;

import repository.HistoryRepository;
import repository.RecordExerciseRepository;

/**
 * A deferred piece of work, by kind: 9 is the ready countdown's next step (the "get ready" text
 * goes and a timed set starts counting), 23 inserts a HistoryItem through HistoryRepository, 24 a
 * RecordExercise record through its repository (both on the databases' write executors).
 */
public final class PendingCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * For kind 9: target is the countdown timer and item stays null.
     */
    public PendingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = null;
    }

    /**
     * For kinds 23 and 24: target is the repository and item is the record to insert.
     */
    public PendingCallback(int kind, Object repository, Object item) {
        this.kind = kind;
        this.target = repository;
        this.item = item;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // The timer's own target is the ReadyFragment it drives.
                ReadyFragment fragment = (ReadyFragment) ((WorkoutCountdownTimer) target).target;
                fragment.binding.readyContainer.setVisibility(View.GONE);
                // Only a unit containing "s" restarts the countdown; any other unit only hides the
                // ready container.
                if (fragment.exercise.getUnit().contains("s")) {
                    // Restarts from the fragment's stored remainingSeconds.
                    fragment.restartTimer(fragment.remainingSeconds);
                }
                break;
            }
            case 23:
                ((HistoryRepository) target).insert((HistoryItem) item);
                break;
            case 24:
                ((RecordExerciseRepository) target).insert((RecordExercise) item);
                break;
            // Unknown kinds do nothing.
            default:
                break;
        }
    }
}
