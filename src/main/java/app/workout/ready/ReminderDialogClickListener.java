/*
 * Carries out the confirmed action of a reminder dialog: kind 0 deletes the reminder and any other
 * kind saves it from the editor. Both paths end by reloading every reminder from the database into
 * the fragment's adapter list and refreshing the list.
 */
package app.workout.ready;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.receiver.AlarmReceiver;

import java.util.ArrayList;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReminderFragment fragment;
    public final Reminder reminder;

    public ReminderDialogClickListener(ReminderFragment reminderFragment, Reminder reminder, int kind) {
        this.kind = kind;
        this.fragment = reminderFragment;
        this.reminder = reminder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ReminderFragment reminderFragment = this.fragment;
                // The alarm is cancelled before the row is deleted, using the reminder object the
                // dialog was built with.
                AlarmReceiver.cancelAlarm(reminderFragment.appContext, this.reminder);
                ((SQLiteDatabase) reminderFragment.database.db).delete("reminder", "id = " + this.reminder.id, null);
                ReminderListAdapter reminderListAdapter = reminderFragment.adapter;
                // The list is rebuilt from a fresh query rather than by removing one item, so the
                // adapter shows exactly what the table holds.
                ArrayList reminders = reminderFragment.database.getReminders();
                ArrayList arrayList = (ArrayList) reminderListAdapter.items;
                // Clearing and refilling the adapter's own list keeps the adapter's reference, and
                // notifyDataSetChanged then redraws every row.
                arrayList.clear();
                arrayList.addAll(reminders);
                reminderListAdapter.notifyDataSetChanged();
                return;
            default:
                Reminder reminder = this.reminder;
                ReminderFragment reminderFragment2 = this.fragment;
                try {
                    // The days come from the fragment's mask as the multi-choice dialog left it,
                    // and they overwrite whatever the reminder held.
                    reminder.days = reminderFragment2.selectedDays;
                    // -1 marks a reminder that is not stored yet
                    if (reminder.id == -1) {
                        // Insert returns the new id, which replaces -1, so later saves of this
                        // object take the update path.
                        reminder.id = reminderFragment2.database.insert(reminder);
                    } else {
                        reminderFragment2.database.update(reminder);
                    }
                    // Scheduled after the write, so a new reminder already carries its row id.
                    // A reminder switched off stays without an alarm.
                    if (reminder.status == 1)
                        AlarmReceiver.setAlarm(reminderFragment2.appContext, reminder);
                    ReminderListAdapter reminderListAdapter2 = reminderFragment2.adapter;
                    ArrayList updatedReminders = reminderFragment2.database.getReminders();
                    ArrayList arrayList2 = (ArrayList) reminderListAdapter2.items;
                    arrayList2.clear();
                    arrayList2.addAll(updatedReminders);
                    reminderListAdapter2.notifyDataSetChanged();
                    reminderFragment2.onReminderSaved(reminder);
                    return;
                } catch (Exception e) {
                    // A failure at any step is printed and swallowed, and the steps after it, such
                    // as the reload or onReminderSaved, do not run.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
