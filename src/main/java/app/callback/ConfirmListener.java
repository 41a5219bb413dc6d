/*
 * A dialog button handler that resets the plan of the week screen held in target: it writes
 * progress 0 for the screen's category id, then rebuilds the screen's views. target must be a
 * WeekActivity.
 */
package app.callback;

import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;

/**
 * OK of the week view's "move on" dialog (kind 0): the plan starts over, its progress goes back to
 * 0 and the week view shows it.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeekActivity activity = (WeekActivity) target;
        // Progress is written before setupViews, so the views built next read the reset value.
        activity.settings.setPlanProgress(activity.category.id, 0);
        activity.setupViews();
    }
}
