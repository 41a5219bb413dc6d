package app.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.prefs.AppSettings;
import repository.RecordExerciseRepository;

/**
 * Builds one AppSettings from the application, kept for the view model's life.
 */
public class AppViewModel extends AndroidViewModel {
    public final AppSettings preferences;
    public final RecordExerciseRepository repository;

    public AppViewModel(Application app) {
        super(app);
        preferences = new AppSettings(app);
        repository = new RecordExerciseRepository(app);
    }
}
