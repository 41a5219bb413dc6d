/*
 * AdCallback whose finish hook closes the DoneActivity. Every index value takes the default
 * branch, so finishActivity always calls finish.
 */
package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.DoneActivity;

import callbacks.AdCallback;

public final class DoneFinishTask extends AdCallback {
    public final DoneActivity activity;

    public final int index;

    public DoneFinishTask(DoneActivity activity, int index) {
        super(7);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void finishActivity() {
        switch (index) {
            default:
                this.activity.finish();
                break;
        }
    }
}
