package app.callback;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.D_2;

import app.prefs.AppSettings;
import repository.HistoryRepository;
import repository.RecordExerciseRepository;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;

public class SettingsViewModel extends AndroidViewModel {
    public final HistoryRepository repository;

    public final AppSettings settings;
    public final boolean metric;
    public int position;
    public CategoryObject category;
    public final AppSettings prefs;
    public final D_2<Boolean> loading;
    public final D_2 musicTrack;
    public final D_2 soundVolume;
    public final D_2 musicOn;
    public final D_2 weightUnit;
    public final D_2<Float> dumbbellWeight;
    public final D_2<Integer> defaultReps;

    public SettingsViewModel(Application app) {
        super(app);
        repository = new HistoryRepository(app);
        settings = new AppSettings(app);
        prefs = AppSettings.getInstance(app);
        musicTrack = new D_2();
        // When the keys are absent, the track defaults to song_1 and music defaults to on.
        musicTrack.j(((SharedPreferences) prefs.sharedPreferences).getString("BACK_GROUND_MUSIC", "song_1"));
        soundVolume = new D_2();
        soundVolume.j(prefs.getMusicVolume());
        musicOn = new D_2();
        musicOn.j(((SharedPreferences) prefs.sharedPreferences).getBoolean("MUSIC_ON", true));
        loading = new D_2<>();
        loading.j(false);
        weightUnit = new D_2();
        weightUnit.j(prefs.getTtsLanguage());
        dumbbellWeight = new D_2<>();
        defaultReps = new D_2<>();
        // The stored weight defaults to 5 and is converted when the unit is not kg, so 5 shows as
        // about 11.02.
        float savedDumbbell = ((SharedPreferences) prefs.sharedPreferences).getFloat("CURRENT_DUMBBELL", 5);
        // kg to lb when the unit is not kg
        if (!prefs.isKgUnit()) {
            savedDumbbell = 2.2046225f * savedDumbbell;
        }
        dumbbellWeight.j(savedDumbbell);
        // Default reps always start at 12 and are not read from preferences.
        defaultReps.j(12);

        // metric is read once here, so later unit changes in prefs do not update it.
        metric = prefs.isKgUnit();

    }

    public final void setLoading(Boolean loading) {
        this.loading.j(loading);
    }


    // The workout player's names for the same state.

    private RecordExerciseRepository recordRepository;

    public final HistoryRepository getHistoryRepository() {
        return repository;
    }

    public final RecordExerciseRepository getRecordRepository() {
        if (recordRepository == null) {
            recordRepository = new RecordExerciseRepository(getApplication());
        }
        return recordRepository;
    }

    /** The pause state (setLoading, setPaused). */
    public final D_2<Boolean> getLoadingLiveData() {
        return loading;
    }

    public final D_2 getDoneLiveData() {
        return musicTrack;
    }

    public final D_2 getPausedLiveData() {
        return soundVolume;
    }

    public final D_2 getResumedLiveData() {
        return musicOn;
    }

    public final D_2 getLoadingStateLiveData() {
        return weightUnit;
    }

    public final D_2<Integer> getRepsLiveData() {
        return defaultReps;
    }

    public final D_2<Float> getWeightLiveData() {
        return dumbbellWeight;
    }

    /** The dumbbell weight the rest screen shows. */
    public final D_2<Float> getTimerState() {
        return dumbbellWeight;
    }

    public final void setPaused(Boolean paused) {
        setLoading(paused);
    }
}
