/*
 * Reacts to the quit dialog closing by calling the workout activity's onTimerPause, unless the
 * activity is already finishing.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.activity.WorkoutActivity;

/**
 * The older player's quit question is closed: the player goes on where the back press held it.
 */
public final class QuitDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Context context;

    public QuitDialogDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The context must be a WorkoutActivity; any other context makes this cast throw
        // ClassCastException.
        WorkoutActivity activity = (WorkoutActivity) context;
        // When the dismissal comes while the activity is finishing, the timer call is skipped.
        if (!activity.isFinishing()) {
            activity.onTimerPause();
        }
    }
}
