/*
 * Forwards a compound button's checked state to a target chosen by kind. Preference targets only
 * take the new state, while a PreviewActivity switches its workout session between the customized
 * and the default plan and then redraws.
 */
package app.callback;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;

import sessions.WorkoutSession;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // kind 0 is PreviewActivity, 1 CheckBoxPreference, 2 SwitchPreference, any other
        // SwitchPreferenceCompat; the preferences get the new state through setChecked.
        switch (kind) {
            default:
                SwitchPreferenceCompat compat = (SwitchPreferenceCompat) this.target;
                compat.setChecked(bl);
                break;
            case 2:
                SwitchPreference pref = (SwitchPreference) this.target;
                pref.setChecked(bl);
                break;
            case 1:
                CheckBoxPreference pref2 = (CheckBoxPreference) this.target;
                pref2.setChecked(bl);
                break;
            case 0:
                PreviewActivity activity = (PreviewActivity) this.target;
                if (bl) {
                    activity.session.enable();
                } else {
                    WorkoutSession session = activity.session;
                    // When unchecked, customized is cleared first. The day's sets are then reset
                    // either by a full rebuild, when the session was edited, or from originalSets.
                    session.customized = false;
                    if (session.edited) {
                        session.rebuild();
                    } else {
                        // restore the current day's sets from the saved copy
                        session.days.get(session.dayIndex).sets.clear();
                        // Clearing first matters: addAll alone would append the saved sets after
                        // the current ones, so a day of 4 sets restored from 4 saved ones would
                        // end up with 8.
                        session.days.get(session.dayIndex).sets.addAll(session.originalSets);
                    }
                }
                // Runs for both checked states, so the list and the progress views reflect
                // whichever plan is now in place.
                activity.adapter.notifyDataSetChanged();
                activity.updateProgressViews();
        }
    }
}
