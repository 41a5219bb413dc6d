package com.talnotec.gym.dumbbellworkout.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.await;
import static testing.LiveDataAwait.until;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import app.dialog.WeightInputDialog;
import app.history.HistoryViewModel;

import com.talnotec.gym.dumbbellworkout.R;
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
public class ReportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void emptyDatabases() {
        AppDatabases.forgetAll(app);
    }

    @Test
    public void theWeightTileSavesAWeightRecordAndRedrawsTheChart() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        report.findViewById(R.id.weight_tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeightInputDialog dialog = (WeightInputDialog) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
        ((EditText) dialog.binding.weightInput).setText("80");
        ((EditText) dialog.binding.heightInput).setText("180");
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(report.getSupportFragmentManager().findFragmentByTag("enter_weight"));
        UserDatabase.executor.submit(() -> { }).get();
        List<UserObject> weights = await(new HistoryViewModel(app).getWeightRepository().getWeights());
        assertEquals(1, weights.size());
        assertEquals(80f, weights.get(0).getWeight(), 0.01f);
        assertTrue(until(() -> report.getBinding().lineChart.getData().getYMax() == 80f));
    }

    @Test
    public void currentWeightIsShownInPoundsWithTheLbUnit() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("KG_UNIT", false).putFloat("CURRENT_WEIGHT", 80f).commit();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertTrue(until(() -> report.getBinding().currentWeightText.getText().toString().endsWith(" 176.4 lb")));
    }
}
