/*
 * Schedules, shows and re-arms reminder alarms. setAlarm finds the next firing time with nextTime
 * and registers a PendingIntent whose request code is the reminder id and whose extras carry the
 * id, time and mask. onReceive posts the notification and uses those extras either to set the next
 * alarm or to hand a one-time reminder to ReminderService. The daily reminder is id 0 with all
 * days ticked.
 */
package com.talnotec.gym.dumbbellworkout.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.service.BootService;
import com.talnotec.gym.dumbbellworkout.service.ReminderService;

import java.util.Calendar;

/**
 * Workout reminders: the daily one (TIME_REMIND_DAILY) and the reminders of the reminder list
 * (a Reminder: its time "HH:mm", its id, and days, a weekday mask with bit 0 = Sunday).
 * Each alarm shows the reminder notification, then sets itself for its next day. A reminder with no
 * day ticked (mask 0) rings once, at the next time its "HH:mm" comes, and ReminderService then stores
 * it as off. After a reboot (BOOT_COMPLETED), which clears every alarm, BootService sets the enabled
 * reminders' alarms again.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "workout_reminder";
    private static final int DAILY_ID = 0;
    /**
     * 127 is binary 1111111, bits 0 to 6, one per weekday, so the daily alarm fires on all seven
     * days.
     */
    private static final int EVERY_DAY = 127;

    public static void setAlarm(Context context, String time) {
        schedule(context, DAILY_ID, time, EVERY_DAY);
    }

    public static void cancelAlarm(Context context) {
        // The Intent built here has no time and 0 days, yet it still matches the scheduled one:
        // PendingIntent equality ignores extras and compares the request code, here the id, and
        // the target component.
        alarmManager(context).cancel(pendingIntent(context, DAILY_ID, null, 0));
    }

    public static void setAlarm(Context context, Reminder reminder) {
        schedule(context, reminder.id, reminder.time, reminder.days);
    }

    public static void cancelAlarm(Context context, Reminder reminder) {
        alarmManager(context).cancel(pendingIntent(context, reminder.id, null, 0));
    }

    /** The next time at "HH:mm" after now that falls on a day of the mask, or -1 when none does. */
    static long nextTime(long now, String time, int days) {
        // time must be "HH:mm" with numeric parts; a string without a colon, or with non-digits,
        // throws, while spaces around either number are trimmed.
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Eight passes, not seven: today is tried first, and if its time has passed the loop still
        // reaches the same weekday next week. Example: now Monday 10:00, "08:30", mask 2 (Monday
        // only); Monday 08:30 is not after now, so the loop steps Tuesday to Sunday and returns
        // the next Monday 08:30 on its eighth pass.
        for (int i = 0; i < 8; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to
            // bit 0 and Saturday to bit 6.
            boolean onDay = (days & (1 << (calendar.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
            if (onDay && calendar.getTimeInMillis() > now) {
                return calendar.getTimeInMillis();
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    private static void schedule(Context context, int id, String time, int days) {
        // A one-time reminder is timed as if every day were ticked, to find the next time its hour
        // comes; the PendingIntent still carries days 0, which is how onReceive knows it is
        // one-time. When no weekday matches, no alarm is set and nothing is reported.
        long at = nextTime(System.currentTimeMillis(), time, days == 0 ? EVERY_DAY : days);
        if (at < 0) {
            return;
        }
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, at, pendingIntent(context, id, time, days));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, int id, String time, int days) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("ID", id).putExtra("TIME", time).putExtra("DAYS", days);
        // The id is the request code, so each reminder has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            ContextCompat.startForegroundService(context, new Intent(context, BootService.class));
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_workout)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setAutoCancel(true);
        // The launch intent can be null; the notification is then shown without a tap action.
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        int id = intent.getIntExtra("ID", DAILY_ID);
        manager.notify(id, builder.build());
        String time = intent.getStringExtra("TIME");
        int days = intent.getIntExtra("DAYS", EVERY_DAY);
        // Without a TIME extra the alarm is not set again. Days 0 sends the id to ReminderService
        // and reschedules nothing; any other mask schedules the next matching day.
        if (time != null && days == 0) {
            ContextCompat.startForegroundService(context, new Intent(context, ReminderService.class).putExtra("ID_ONE_TIME", id));
        } else if (time != null) {
            schedule(context, id, time, days);
        }
    }
}
