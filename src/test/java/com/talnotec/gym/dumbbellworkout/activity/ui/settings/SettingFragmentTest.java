/*
 * Checks two settings rows on the real settings screen. Choosing a rest time is checked by its
 * effect on the total time shown in a plan's day preview. Logging out is checked through its
 * confirm dialog and the fitness sync switch. SettingsTab opens the screen and taps rows by title,
 * and the paused looper is idled after each choice so the dialog and preference updates take
 * effect.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import testing.SettingsTab;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingFragmentTest {

    /** The day preview's total time of the "Legs" plan's day (8 sets, each with one rest), in seconds. */
    private static int legsDuration() {
        // The preview is built from scratch on every call, so it reads whatever REST_TIME is
        // stored at that moment.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("PLAN", WorkoutPlayer.legs()).putExtra("DAY_NUMBER", 0)).setup().get();
        // The shown text is split as "mm:ss". For example, "07:40" gives 7 × 60 + 40 = 460
        // seconds.
        String[] shown = ((TextView) preview.findViewById(R.id.txt_time_execution)).getText().toString().trim().split(":");
        return Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]);
    }

    @Test
    public void aRestTimePickedInSettingsIsTheWorkoutsRest() {
        int withDefaultRest = legsDuration();
        SettingFragment settings = SettingsTab.open();
        SettingsTab.tapRow(settings, R.string.setting_rest_time);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // "60 seconds"
        choices.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("60", PreferenceManager.getDefaultSharedPreferences(settings.requireContext()).getString("REST_TIME", null));
        // The default rest is 20 seconds. With 8 rests each growing by 40 seconds, the total rises
        // by 320 seconds.
        assertEquals(withDefaultRest + 8 * (60 - 20), legsDuration());
    }

    @Test
    public void logOutAsksThenTurnsFitnessSyncOff() {
        // The switch starts on so that the test can see logging out turn it off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("SYNC_FIT", true).commit();
        SettingFragment settings = SettingsTab.open();
        SwitchPreference syncFit = settings.findPreference("SYNC_FIT");
        assertTrue(syncFit.isChecked());

        SettingsTab.tapRow(settings, R.string.setting_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button confirms the log out. Sync must be off only after this confirmation.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(syncFit.isChecked());
    }
}
