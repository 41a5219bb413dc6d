package app.workout.ready;

import android.widget.CompoundButton;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.ExerciseSummary;
import com.talnotec.gym.dumbbellworkout.receiver.AlarmReceiver;

/**
 * Switch listener for one reminder row. Turning it on schedules the alarm and stores enabled 1;
 * turning it off cancels the alarm and stores 0.
 * The listed reminder takes the same flag, so a later save of it writes what the switch shows.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderListAdapter adapter;
    public final ExerciseSummary reminder;

    public ReminderSwitchListener(ReminderListAdapter reminderListAdapter, ExerciseSummary exerciseSummary) {
        this.adapter = reminderListAdapter;
        this.reminder = exerciseSummary;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ExerciseSummary exerciseSummary = this.reminder;
        ReminderListAdapter reminderListAdapter = this.adapter;
        if (isChecked) {
            // The alarm and the stored flag always change together, both keyed by the reminder's
            // id in first.
            AlarmReceiver.setAlarm(((ReminderFragment) reminderListAdapter.fragment).appContext, exerciseSummary);
            ((ReminderFragment) reminderListAdapter.fragment).database.setEnabled(exerciseSummary.first, 1);
            exerciseSummary.third = 1;
        } else {
            AlarmReceiver.cancelAlarm(((ReminderFragment) reminderListAdapter.fragment).appContext, exerciseSummary);
            ((ReminderFragment) reminderListAdapter.fragment).database.setEnabled(exerciseSummary.first, 0);
            exerciseSummary.third = 0;
        }
    }
}
