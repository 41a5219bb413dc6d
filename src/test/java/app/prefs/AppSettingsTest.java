/*
 * Checks AppSettings under Robolectric's application. The application's settings field must be the
 * same object getInstance returns, and a fresh install must read as unpaid with kg units and
 * default values. Values written through the raw editor, under the keys the getters read, must
 * come back typed, and SettingsViewModel must take its starting values from those settings when it
 * is built.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.callback.SettingsViewModel;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.platform.food.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void applicationStartsWithUnpaidDefaultSettings() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        AppSettings settings = app.settings;
        assertSame(settings, AppSettings.getInstance(app));
        assertFalse(settings.isPremium());
        assertTrue(settings.shouldShowAds());
        assertTrue(settings.isKgUnit());
        assertEquals("kg", settings.getWeightUnitLabel());
        assertEquals(1f, settings.getExerciseSpeed(), 0f);
        assertEquals(65f, settings.weightKg(), 0f);
        assertEquals(0, settings.getPlanProgress(3));
        assertNotNull(app.sharedState);
        assertNotNull(NetworkModule.INSTANCE.getOffSearchApi());
        assertFalse(app.dataManager.getCategoryMap().isEmpty());
    }

    @Test
    public void valuesWrittenUnderTheCodesKeysReadBack() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // These are written through the editor with the same key strings the getters read and then
        // committed, so the typed getters below see them at once.
        settings.editor.putFloat("EXERCISE_SPEED", 1.4f).putFloat("CURRENT_WEIGHT", 80f)
                .putString("USER_GENDER", "1").putString("ST_LANGUAGE", "de_DE").commit();
        settings.setProgress(3, 2);
        settings.setKgUnit(false);

        assertEquals(1.4f, settings.getExerciseSpeed(), 0f);
        assertEquals(80f, settings.getStoredWeight(), 0f);
        // USER_GENDER is stored as the string "1", and getUserGender hands it back as the int 1.
        assertEquals(1, settings.getUserGender());
        assertEquals("de_DE", settings.getTtsLanguage());
        assertEquals(2, settings.getPlanProgress(3));
        assertEquals("lb", settings.getWeightUnitLabel());

        // Setting PREMIUM_MEMBER alone is enough for shouldShowAds to turn false.
        settings.editor.putBoolean("PREMIUM_MEMBER", true).commit();
        assertFalse(settings.shouldShowAds());
    }

    @Test
    public void settingsViewModelShowsTheDumbbellInTheChosenUnit() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        app.settings.editor.putFloat("CURRENT_DUMBBELL", 5f).commit();
        app.settings.setKgUnit(false);

        // The view model is built only after the dumbbell weight and unit are written, and the
        // asserts below depend on that order.
        SettingsViewModel viewModel = new SettingsViewModel(app);

        assertFalse(viewModel.metric);
        // The stored 5 kg appears in pounds once kg is off: 5 × 2.2046 is about 11.02, within the
        // 0.01 allowed.
        assertEquals(11.02f, (Float) viewModel.dumbbellWeight.getValue(), 0.01f);
        assertEquals(12, (int) viewModel.defaultReps.getValue());
        assertEquals("song_1", viewModel.musicTrack.getValue());
        assertEquals(true, viewModel.musicOn.getValue());
    }
}
