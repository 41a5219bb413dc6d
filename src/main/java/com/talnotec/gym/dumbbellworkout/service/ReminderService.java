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

import b.h.e.e_2;

import com.talnotec.gym.dumbbellworkout.MainActivity;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.database.WorkoutDatabase;

/**
 * Marks the one-time reminder whose id arrives in the "ID_ONE_TIME" extra as inactive.
 */
public class ReminderService extends IntentService {

    public ReminderService() {
        super("reminder_change");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both the channel and the foreground notification are created only on API 26 and later.
        // On older versions this service never calls startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("com.talnotec.gym.dumbbellworkout.service", "Reminder Info",NotificationManager.IMPORTANCE_MIN);
            manager.createNotificationChannel(channel);


            Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, notificationIntent, 0);
            e_2 builder = new e_2(this, "com.talnotec.gym.dumbbellworkout.service");
            builder.a(Notification.FLAG_ONGOING_EVENT, true);
            builder.N.icon = R.drawable.ic_workout;
            builder.a("Time to Workout!");
            builder.l = Notification.PRIORITY_HIGH;
            builder.A = Notification.CATEGORY_SERVICE;
            builder.f = pendingIntent;
            builder.a(Notification.DEFAULT_SOUND);
            builder.a(Notification.FLAG_AUTO_CANCEL, true);
            // Same channel and notification id 2 as BootService.
            startForeground(2, builder.a());

        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // With a null intent nothing is updated.
        if (intent != null) {
            // Without the extra the id defaults to 0, and updateStatus still runs for id 0.
            int id = intent.getIntExtra("ID_ONE_TIME", 0);
            Log.d("HAHA", "ID = " + id);
            // Status 0 makes BootService skip this reminder when it re-arms alarms.
            WorkoutDatabase database = WorkoutDatabase.getInstance(getBaseContext(), "workout.db");
            // A one-time reminder has fired, so mark it inactive
            database.updateStatus(id, 0);
            stopService(new Intent(this, ReminderService.class));
        }
    }
}
