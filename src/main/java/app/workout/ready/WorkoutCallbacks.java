/*
 * Declares the calls an exercise screen makes to the workout player that hosts it.
 */
package app.workout.ready;

/** The screen that hosts the exercise screen (ReadyFragment): the workout player. */
public interface WorkoutCallbacks {
    void speakCount(int count);

    void updateProgress(float progress);
}
