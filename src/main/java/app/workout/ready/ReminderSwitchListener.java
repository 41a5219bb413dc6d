package app.workout.ready;

import android.widget.CompoundButton;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.receiver.AlarmReceiver;

/**
 * Switch listener for one reminder row. Turning it on schedules the alarm and stores enabled 1;
 * turning it off cancels the alarm and stores 0.
 * The listed reminder takes the same flag, so a later save of it writes what the switch shows.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderListAdapter adapter;
    public final Reminder reminder;

    public ReminderSwitchListener(ReminderListAdapter reminderListAdapter, Reminder reminder) {
        this.adapter = reminderListAdapter;
        this.reminder = reminder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Reminder reminder = this.reminder;
        ReminderListAdapter reminderListAdapter = this.adapter;
        if (isChecked) {
            // The alarm and the stored flag always change together, both keyed by the reminder's
            // id.
            AlarmReceiver.setAlarm(((ReminderFragment) reminderListAdapter.fragment).appContext, reminder);
            ((ReminderFragment) reminderListAdapter.fragment).database.setEnabled(reminder.id, 1);
            reminder.status = 1;
        } else {
            AlarmReceiver.cancelAlarm(((ReminderFragment) reminderListAdapter.fragment).appContext, reminder);
            ((ReminderFragment) reminderListAdapter.fragment).database.setEnabled(reminder.id, 0);
            reminder.status = 0;
        }
    }
}
