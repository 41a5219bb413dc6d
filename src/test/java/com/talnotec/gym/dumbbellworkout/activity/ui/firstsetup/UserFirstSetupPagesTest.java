/*
 * Drives the first-setup pages one by one through the shared next button and checks which fragment
 * fills the container after each step. It checks how each choice is written to AppSettings, and
 * that a stored push-up level is checked again when the pages open a second time. Every click is
 * followed by an idle, so queued fragment work has run before the next lookup.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserYearOldFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class UserFirstSetupPagesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment currently in setup_container, or null if none is attached there.
     */
    private static Object page(UserFirstSetupActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.setup_container);
    }

    private static void next(UserFirstSetupActivity activity) {
        activity.findViewById(R.id.setup_next).performClick();
        idle();
    }

    @Test
    public void aNewUsersGenderAgeAndPushUpLevelAreStoredAndRead() {
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();

        assertTrue(page(activity) instanceof GenderSetupFragment);
        activity.findViewById(R.id.lnFemale).performClick();
        idle();
        // Picking female dims the other choice to alpha 0.3, and the zero delta demands that exact
        // value.
        assertEquals(0.3f, activity.findViewById(R.id.lnMale).getAlpha(), 0f);
        next(activity);

        assertTrue(page(activity) instanceof UserYearOldFragment);
        // The user scrolls the age picker to 34.
        NumberPicker age = activity.findViewById(R.id.npYearOld);
        // NumberPicker.setValue does not notify its listener, so the change from 20 to 34 is
        // delivered by hand, as a scroll would deliver it.
        age.setValue(34);
        shadowOf(age).getOnValueChangeListener().onValueChange(age, 20, 34);
        next(activity);

        next(activity); // height and weight: the defaults
        assertTrue(page(activity) instanceof PushUpLevelSetupFragment);
        RadioGroup level = activity.findViewById(R.id.rd_push_level);
        // This is the second radio button. It is stored as level 2, one more than its index; the
        // second test confirms the same mapping the other way, where level 3 checks index 2.
        level.getChildAt(1).performClick();
        idle();
        next(activity); // dumbbell weight
        next(activity); // reminder time
        // the dumbbell page, gone, no longer listens to the unit
        assertFalse(activity.viewModel.metricUnit.hasObservers());
        next(activity);

        assertEquals(FitnessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppSettings settings = AppSettings.getInstance(activity);
        // Female is stored as 1; the second test shows that male is stored as 0.
        assertEquals(1, settings.getUserGender());
        // As DoneActivity reads the age and PreviewActivity the push-up level.
        assertEquals(34, (int) Integer.valueOf(settings.store.getString("USER_AGE", "0")));
        // The default of 10 makes a missing key fail the check rather than pass unnoticed.
        assertEquals(2, ((SharedPreferences) settings.preferences).getInt("PUSH_UP_LEVEL", 10));
    }

    @Test
    public void thePushUpPageChecksTheStoredLevelAgain() {
        // This first screen only supplies a Context for AppSettings; commit writes the level
        // synchronously, before the second screen is built.
        UserFirstSetupActivity first = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        AppSettings.getInstance(first).editor.putInt("PUSH_UP_LEVEL", 3).commit();

        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.lnMale).performClick();
        idle();
        assertEquals(0.3f, activity.findViewById(R.id.lnFemale).getAlpha(), 0f);
        // The three next clicks pass gender, age, and height and weight, which lands on the
        // push-up page.
        next(activity);
        next(activity);
        next(activity);

        RadioGroup level = activity.findViewById(R.id.rd_push_level);
        // Index 0 must not stay checked; the page reads the stored 3 and checks index 2 instead.
        assertFalse(((RadioButton) level.getChildAt(0)).isChecked());
        assertTrue(((RadioButton) level.getChildAt(2)).isChecked());
        assertEquals(0, AppSettings.getInstance(activity).getUserGender());
    }
}
