/*
 * Keeps a ReminderFragment's selectedDays bit mask in step with a multi-choice day list, with one
 * bit for each list position.
 */
package app.workout.ready;

import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;

public final class DayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ReminderFragment fragment;

    public DayChoiceListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        ReminderFragment reminderFragment = this.fragment;
        // one bit per day in the selection mask
        if (isChecked) {
            // Checking position 2 ORs in 1 << 2 = 4, so a mask of 1 becomes 5, and checking it
            // again changes nothing.
            reminderFragment.selectedDays = (1 << which) | reminderFragment.selectedDays;
        } else {
            // Unchecking clears only that bit, so position 0 on a mask of 127 gives 126.
            reminderFragment.selectedDays = (~(1 << which)) & reminderFragment.selectedDays;
        }
    }
}
