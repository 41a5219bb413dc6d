/*
 * Turns off a one-time reminder after it fires. The intent carries the reminder's id under
 * ID_ONE_TIME, and onHandleIntent writes 0 to that reminder's enabled state in ReminderDatabase.
 * onCreate shares the notification channel id and notification id 2 with BootService, but here the
 * foreground notification is posted only on Android O and later.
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

public class ReminderService extends IntentService {

    public ReminderService() {
        super("reminder_change");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Below Android O this service never calls startForeground, so it runs as an ordinary
        // background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("com.talnotec.gym.dumbbellworkout.service", "Reminder Info",NotificationManager.IMPORTANCE_MIN);
            manager.createNotificationChannel(channel);


            Intent notificationIntent = new Intent(getBaseContext(), FitnessActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
            startForeground(2, builder.build());

        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is skipped entirely, and nothing is written to the database.
        if (intent != null) {
            // If the extra is missing the default is 0, so setEnabled is then called for id 0.
            int id = intent.getIntExtra("ID_ONE_TIME", 0);
            Log.d("HAHA", "ID = " + id);
            ReminderDatabase database = ReminderDatabase.getInstance(getBaseContext());
            // A one-time reminder has fired, so mark it inactive
            database.setEnabled(id, 0);
            stopService(new Intent(this, ReminderService.class));
        }
    }
}
