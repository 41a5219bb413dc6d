/*
 * Dialog click handler that, for kind 0, reads MyWorkoutActivity.DEFAULT_MODE and, for any other
 * kind, LogMealActivity.DEFAULT_MODE, into a local, then returns without changing any state.
 */
package app.callback;

import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.LogMealActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                int i = LogMealActivity.DEFAULT_MODE;
                return;
            case 0:
                int i2 = MyWorkoutActivity.DEFAULT_MODE;
                return;
        }
    }
}
