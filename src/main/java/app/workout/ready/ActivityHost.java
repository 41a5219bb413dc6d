/*
 * Lets the rest countdown finish a set, go back or load an interstitial through its host.
 */
package app.workout.ready;

/** The screen that hosts the rest countdown (ExerciseTimerFragment): the workout player. */
public interface ActivityHost {
    void finishSet();

    void goToPrevious();

    void loadInterstitial();
}
