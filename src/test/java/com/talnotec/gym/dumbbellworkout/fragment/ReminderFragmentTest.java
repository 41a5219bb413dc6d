/*
 * Opens the reminders screen from the settings tab and checks three flows. The first opens the
 * screen. The second shows that a reminder switched off stays off, with no alarm, after its days
 * are edited. The third adds a reminder with every day unticked: it must schedule a single alarm
 * within a day, post its notification when fired, and end up stored as off. The main looper is
 * paused, so each click's posted work runs only at the idle calls. Lists are laid out by hand so
 * their rows can be reached with getChildAt.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.service.ReminderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import database.ReminderDatabase;
import testing.SettingsTab;
import testing.StoredReminders;

/**
 * In PAUSED mode, work posted to the main looper waits until the test idles it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderFragmentTest {

    /** Lays the list out and returns its row at position. */
    private static View row(RecyclerView list, int position) {
        // getChildAt(position) matches the adapter position only while the list is unscrolled and
        // the wanted row fits in the 1920 px height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The main screen's settings tab, then a tap on its reminders row. */
    private static ReminderFragment openRemindersFromSettings() {
        SettingFragment settings = SettingsTab.open();
        SettingsTab.tapRow(settings, R.string.menu_reminder);
        return (ReminderFragment) SettingsTab.current((FitnessActivity) settings.requireActivity());
    }

    /** In the shown days dialog: taps the days at the positions (0 = Sunday), then OK. */
    private static void toggleDaysAndSave(int... positions) {
        // The newest dialog is taken to be the days picker opened by the previous step.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView days = dialog.getListView();
        // AT_MOST lets the list take its content height, so all seven day rows are laid out and
        // reachable by getChildAt.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        for (int position : positions) {
            // Each item click toggles that day's check; the position doubles as the item id.
            days.performItemClick(days.getChildAt(position), position, position);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsRowOpensTheReminders() {
        ReminderFragment reminders = openRemindersFromSettings();
        assertTrue(reminders.requireView().findViewById(R.id.fb_add_reminder).isShown());
    }

    @Test
    public void reminderSwitchedOffStaysOffAfterItsDaysAreEdited() {
        Context context = RuntimeEnvironment.getApplication();
        ReminderDatabase database = ReminderDatabase.getInstance(context);
        // Clearing the table first makes the stored reminder the only one, at index 0.
        database.db.delete("reminder", null, null);
        StoredReminders.store(database, "07:30", 1);

        ReminderFragment reminders = openRemindersFromSettings();
        RecyclerView list = reminders.requireView().findViewById(R.id.rc_reminder);
        // This tap switches the stored reminder off before its days are edited.
        row(list, 0).findViewById(R.id.reminder_switch).performClick();
        // edit its days: Sunday off, OK
        row(list, 0).performClick();
        toggleDaysAndSave(0);

        Reminder saved = database.getReminders().get(0);
        // 126 is binary 1111110: six bits set and the lowest bit clear, matching six days kept and
        // Sunday taken off.
        assertEquals(126, saved.days);
        assertEquals(0, saved.status);
        // Status 0 and an empty alarm list show that editing the days did not switch the reminder
        // back on.
        assertTrue(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        assertFalse(((Switch) row(list, 0).findViewById(R.id.reminder_switch)).isChecked());
    }

    @Test
    public void aReminderWithNoDayRingsOnceThenIsStoredOff() {
        Application app = RuntimeEnvironment.getApplication();
        ReminderDatabase database = ReminderDatabase.getInstance(app);
        database.db.delete("reminder", null, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // add 08:00, untick every day, OK
        ReminderFragment reminders = openRemindersFromSettings();
        reminders.requireView().findViewById(R.id.fb_add_reminder).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping all seven days leaves none ticked, which the test expects to be stored as 0.
        toggleDaysAndSave(0, 1, 2, 3, 4, 5, 6);
        Reminder saved = database.getReminders().get(0);
        assertEquals(0, saved.days);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The one alarm must fall within the next 24 h, the next 08:00.
        assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000L);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(saved.id));
        // After firing, a notification exists under the reminder's id and no alarm is left, so the
        // reminder rang once.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReminderService.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(saved.id, started.getIntExtra("ID_ONE_TIME", -1));
        // create() alone does not deliver the intent, so the test calls onHandleIntent directly to
        // run the service's work.
        Robolectric.buildService(ReminderService.class, started).create().get().onHandleIntent(started);
        assertEquals(0, database.getReminders().get(0).status);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
