/*
 * Navigates the main activity to the BMI screen and switches height entry to feet. It enters 70 kg
 * and 5.9 ft in the weight dialog and confirms. It then checks that the dialog closed, that the
 * settings hold the weight and the height converted to centimetres, that the BMI text updated, and
 * that the weight history stores the entry. The databases are cleared before and after so the
 * history holds only this test's entry.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.await;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.dialog.WeightInputDialog;
import app.history.HistoryViewModel;
import app.prefs.AppSettings;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.model.UserObject;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class BMIFragmentTest {
    /**
     * The application is read once per test instance, and the cleanup methods and the history view
     * model share it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void emptyDatabases() {
        AppDatabases.forgetAll(app);
    }

    @Test
    public void theWeightDialogSavesWeightAndHeightInCentimetresAndCloses() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.nav_workout_weight);
        shadowOf(Looper.getMainLooper()).idle();
        // After navigation, the nav host's primary fragment is the BMI screen.
        BMIFragment bmi = (BMIFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The ft unit is tapped before the dialog opens, so the height is entered in feet.
        bmi.requireView().findViewById(R.id.txt_ft).performClick();
        bmi.requireView().findViewById(R.id.bmi_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeightInputDialog dialog = (WeightInputDialog) main.getSupportFragmentManager().findFragmentByTag("enter_weight");
        ((EditText) dialog.binding.weightInput).setText("70");
        ((EditText) dialog.binding.heightInput).setText("5.9");
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(main.getSupportFragmentManager().findFragmentByTag("enter_weight"));
        AppSettings settings = AppSettings.getInstance(main);
        assertEquals(70f, settings.getCurrentWeight(), 0.01f);
        // 5.9 ft × 30.48 = 179.832 cm, which gives the 179.83 checked.
        assertEquals(179.83f, settings.sharedPreferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        // 70 / 1.7983² ≈ 21.65, shown rounded to one decimal as 21.6.
        assertEquals("BMI 21.6", ((TextView) bmi.requireView().findViewById(R.id.txt_bmi_value)).getText().toString());
        // Waiting on an empty task lets the weight write submitted earlier finish first, as long
        // as the executor runs its tasks in order.
        UserDatabase.executor.submit(() -> { }).get();
        List<UserObject> weights = await(new HistoryViewModel(app).weightRepository.getWeights());
        assertEquals(70f, weights.get(0).getWeight(), 0.01f);
    }
}
