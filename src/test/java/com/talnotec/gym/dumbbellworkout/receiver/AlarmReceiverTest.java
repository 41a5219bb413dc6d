/*
 * Checks how AlarmReceiver picks the next firing time, how it arms and cancels a reminder's alarm
 * and posts its notification, and how a boot broadcast brings back only enabled reminders. The
 * alarm and notification managers are Robolectric shadows, so scheduled alarms and posted
 * notifications can be read back instead of waited for. The boot test follows the chain by hand:
 * broadcast, receiver, the started BootService intent, then onHandleIntent run directly. All times
 * are in the default time zone, as at() builds them.
 */
package com.talnotec.gym.dumbbellworkout.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.service.BootService;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import database.ReminderDatabase;
import testing.StoredReminders;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * clear() zeroes the seconds and milliseconds getInstance would carry from now, so results
     * compare exactly; month is 0-based, as the Calendar constants are.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void nextTimeFollowsTheTimeAndTheWeekdayMask() {
        // The start is Monday noon in the default zone.
        long mondayNoon = at(2026, Calendar.DECEMBER, 14, 12, 0);
        // Mask 127 sets all seven day bits, and 20:00 is still ahead, so the alarm is later that
        // same day.
        assertEquals(at(2026, Calendar.DECEMBER, 14, 20, 0), AlarmReceiver.nextTime(mondayNoon, "20:00", 127));
        // 08:30 has passed by noon, so it moves to the next day, Tuesday.
        assertEquals(at(2026, Calendar.DECEMBER, 15, 8, 30), AlarmReceiver.nextTime(mondayNoon, "08:30", 127));
        // bit 0 = Sunday only
        assertEquals(at(2026, Calendar.DECEMBER, 20, 20, 0), AlarmReceiver.nextTime(mondayNoon, "20:00", 1));
        // With no day bit set there is no next time, and -1 says so.
        assertEquals(-1, AlarmReceiver.nextTime(mondayNoon, "20:00", 0));
    }

    @Test
    public void reminderAlarmIsSetCancelledAndShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Reminder reminder = new Reminder();
        reminder.time = "07:15";
        reminder.id = 4;
        reminder.days = 127;

        AlarmReceiver.setAlarm(app, reminder);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // Only the hour and minute are checked, since the day chosen depends on the real clock
        // when the test runs.
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, when.get(Calendar.MINUTE));

        // The PendingIntent keeps the Intent the alarm would deliver, so onReceive gets exactly
        // what the system would send.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the reminder id, 4.
        assertNotNull(shadowOf(notifications).getNotification(4));

        AlarmReceiver.cancelAlarm(app, reminder);
        // Cancelling finds the alarm through the same reminder and leaves nothing scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void bootCompletedReArmsTheEnabledReminders() {
        Application app = RuntimeEnvironment.getApplication();
        ReminderDatabase database = ReminderDatabase.getInstance(app);
        // The database is a shared instance, so reminder rows left by other tests are cleared
        // first.
        database.db.delete("reminder", null, null);
        // One reminder stored with 1, at 06:45, and one with 0, at 21:10.
        StoredReminders.store(database, "06:45", 1);
        StoredReminders.store(database, "21:10", 0);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is only queued until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BootService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the start without running the service, so it is built and its work
        // run here on the same intent.
        Robolectric.buildService(BootService.class, started).create().get().onHandleIntent(started);

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // One alarm, at 06:45: the 21:10 reminder stored with 0 is not armed.
        assertEquals(1, alarms.size());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarms.get(0).getTriggerAtMs());
        assertEquals(6, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, when.get(Calendar.MINUTE));
    }
}
