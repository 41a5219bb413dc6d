/*
 * Reacts to a dialog closing in one of two ways, chosen by mode. Mode 0 resumes a workout: it
 * restarts the rest screen's exercise and refreshes the ready screen, finding each one by its
 * fragment tag. Any other mode closes the password recovery screen with a success result.
 */
package app.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.workout.ready.ExerciseTimerFragment;
import app.workout.ready.ReadyFragment;
import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;
    public DismissHandler(androidx.appcompat.app.AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                int i = WorkoutActivity.ZERO;
                WorkoutActivity activity = (WorkoutActivity) owner;
                activity.getClass();
                // Either fragment may be absent, so each is null-checked. Any exception from the
                // lookups or calls is printed and not thrown out of the listener.
                try {
                    ExerciseTimerFragment fragment = (ExerciseTimerFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (fragment != null) {
                        fragment.restartExercise();
                    }
                    ReadyFragment fragment1 = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (fragment1 != null) {
                        fragment1.refreshUi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                RecoverPasswordActivity activity = (RecoverPasswordActivity) owner;
                activity.getClass();
                // Passes RESULT_OK with an empty Intent, so the caller sees success but gets no
                // extra data.
                activity.finish(Activity.RESULT_OK, new Intent());
                break;
            }
        }
    }
}
