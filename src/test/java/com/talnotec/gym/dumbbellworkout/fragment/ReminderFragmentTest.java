package com.talnotec.gym.dumbbellworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;
import com.talnotec.gym.dumbbellworkout.model.ExerciseSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import database.ReminderDatabase;
import testing.SettingsTab;
import testing.StoredReminders;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderFragmentTest {

    /** Lays the list out and returns its row at position. */
    private static View row(RecyclerView list, int position) {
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

    @Test
    public void settingsRowOpensTheReminders() {
        ReminderFragment reminders = openRemindersFromSettings();
        assertTrue(reminders.requireView().findViewById(R.id.fb_add_reminder).isShown());
    }

    @Test
    public void reminderSwitchedOffStaysOffAfterItsDaysAreEdited() {
        Context context = RuntimeEnvironment.getApplication();
        ReminderDatabase database = ReminderDatabase.getInstance(context);
        database.db.delete("reminder", null, null);
        StoredReminders.store(database, "07:30", 1);

        ReminderFragment reminders = openRemindersFromSettings();
        RecyclerView list = reminders.requireView().findViewById(R.id.rc_reminder);
        row(list, 0).findViewById(R.id.reminder_switch).performClick();
        // edit its days: Sunday off, OK
        row(list, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView days = dialog.getListView();
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        days.performItemClick(days.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ExerciseSummary saved = database.getReminders().get(0);
        assertEquals(126, saved.second);
        assertEquals(0, saved.third);
        assertTrue(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        assertFalse(((Switch) row(list, 0).findViewById(R.id.reminder_switch)).isChecked());
    }
}
