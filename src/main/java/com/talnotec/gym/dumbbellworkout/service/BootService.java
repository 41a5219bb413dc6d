/*
 * Re-arms the alarm of every reminder whose status is 1 by reading all reminders from
 * ReminderDatabase and handing the active ones to AlarmReceiver.setAlarm. onCreate first puts the
 * service in the foreground with an ongoing notification, and the rescheduling then runs in
 * onHandleIntent on IntentService's worker thread.
 */
package com.talnotec.gym.dumbbellworkout.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.R;
import database.ReminderDatabase;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.receiver.AlarmReceiver;

import java.util.ArrayList;

public class BootService extends IntentService {

    public ReminderDatabase database;

    public BootService() {
        super("BootService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from Android O. ReminderService creates a channel with this same id,
        // and the builder below must use it too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("com.talnotec.gym.dumbbellworkout.service", "Reminder Info",NotificationManager.IMPORTANCE_MIN);
            manager.createNotificationChannel(channel);
        }

        Intent notificationIntent = new Intent(getBaseContext(), FitnessActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens FitnessActivity, and SINGLE_TOP reuses it if it is
        // already on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.talnotec.gym.dumbbellworkout.service");
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_workout);
        builder.setContentTitle("Time to Workout!");
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_SERVICE);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        // This runs on every API level. Notification id 2 is shared with ReminderService, so
        // whichever service posts last replaces the other's notification.
        startForeground(2, builder.build());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d("HAHA","restart alarm");
        // The database is stored in a public field, so that field is null until the first intent
        // has been handled.
        database = ReminderDatabase.getInstance(getBaseContext());
        ArrayList<Reminder> reminders = database.getReminders();
        // Re-schedule the alarm of every active reminder
        for (Reminder reminder: reminders){
            // Only status 1 counts as active. Any other value, such as the 0 that ReminderService
            // writes, leaves the reminder without an alarm.
            if (reminder.status == 1)
                AlarmReceiver.setAlarm(getBaseContext(), reminder);
        }
        stopService(new Intent(this, BootService.class));
    }
}
