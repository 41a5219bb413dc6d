/*
 * Holds the settings that a workout and its settings screen observe, filled once from saved
 * preferences when the view model is built. Each MutableLiveData starts with a stored value or a
 * fixed default. Several getters give other names to the same objects, so a change made through
 * one name is seen through all of them. The history repository is built right away, and the record
 * repository only on first request.
 */
package app.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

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
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData musicTrack;
    public final MutableLiveData soundVolume;
    public final MutableLiveData musicOn;
    public final MutableLiveData weightUnit;
    public final MutableLiveData<Float> dumbbellWeight;
    public final MutableLiveData<Integer> defaultReps;

    public SettingsViewModel(Application app) {
        super(app);
        repository = new HistoryRepository(app);
        settings = new AppSettings(app);
        // Two AppSettings are kept, one built here and one from getInstance. The setup below reads
        // only prefs.
        prefs = AppSettings.getInstance(app);
        musicTrack = new MutableLiveData();
        musicTrack.setValue(prefs.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"));
        soundVolume = new MutableLiveData();
        soundVolume.setValue(prefs.getMusicVolume());
        musicOn = new MutableLiveData();
        musicOn.setValue(prefs.sharedPreferences.getBoolean("MUSIC_ON", true));
        loading = new MutableLiveData<>();
        loading.setValue(false);
        weightUnit = new MutableLiveData();
        weightUnit.setValue(prefs.getTtsLanguage());
        dumbbellWeight = new MutableLiveData<>();
        defaultReps = new MutableLiveData<>();
        // Stored in kg with a default of 5. When the unit is not kg it is shown in lb, so 5
        // becomes about 11.02.
        float savedDumbbell = prefs.sharedPreferences.getFloat("CURRENT_DUMBBELL", 5);
        // kg to lb when the unit is not kg
        if (!prefs.isKgUnit()) {
            savedDumbbell = 2.2046225f * savedDumbbell;
        }
        dumbbellWeight.setValue(savedDumbbell);
        // Reps always start at 12, and no saved value is read for them.
        defaultReps.setValue(12);

        // Read once here. Because the field is final, it keeps this value for the view model's
        // life.
        metric = prefs.isKgUnit();

    }

    public final void setLoading(Boolean loading) {
        // setValue must run on the main thread, and LiveData throws if it is called from another
        // thread.
        this.loading.setValue(loading);
    }


    // The workout player's names for the same state.

    private RecordExerciseRepository recordRepository;

    public final HistoryRepository getHistoryRepository() {
        return repository;
    }

    public final RecordExerciseRepository getRecordRepository() {
        // Created on the first call and reused afterward, using the application from
        // AndroidViewModel.
        if (recordRepository == null) {
            recordRepository = new RecordExerciseRepository(getApplication());
        }
        return recordRepository;
    }

    /** The pause state (setLoading, setPaused). */
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return loading;
    }

    public final MutableLiveData getDoneLiveData() {
        return musicTrack;
    }

    public final MutableLiveData getPausedLiveData() {
        return soundVolume;
    }

    public final MutableLiveData getResumedLiveData() {
        return musicOn;
    }

    public final MutableLiveData getLoadingStateLiveData() {
        return weightUnit;
    }

    public final MutableLiveData<Integer> getRepsLiveData() {
        return defaultReps;
    }

    public final MutableLiveData<Float> getWeightLiveData() {
        return dumbbellWeight;
    }

    /** The dumbbell weight the rest screen shows. */
    public final MutableLiveData<Float> getTimerState() {
        // Same object as getWeightLiveData, so both callers read and write one value.
        return dumbbellWeight;
    }

    public final void setPaused(Boolean paused) {
        // Pausing writes to loading, so pause observers and loading observers react to the same
        // value.
        setLoading(paused);
    }
}
