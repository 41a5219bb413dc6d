/*
 * An AdCallback that, when finishActivity is called, runs the step picked by kind on the screen
 * held in target.
 */
package actions;

import callbacks.AdCallback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;

/**
 * What a screen does once the interstitial shown before it goes on has closed (or none was shown):
 * kind 1 starts the previewed day's workout.
 */
public final class ActivityAction extends AdCallback {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        super(7);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void finishActivity() {
        // Only kind 1 acts, and it casts target to PreviewActivity; every other kind does nothing.
        if (kind == 1) {
            ((PreviewActivity) target).startWorkout();
        }
    }
}
