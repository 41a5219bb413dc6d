/*
 * Callback contract with one no-argument hook run when an action finishes.
 */
package app.workout.ready;

public interface ActionCallback {
    void onDone();
}
