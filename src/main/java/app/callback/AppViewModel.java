package app.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.prefs.AppSettings;

/**
 * Builds one AppSettings from the application, kept for the view model's life.
 */
public class AppViewModel extends AndroidViewModel {
    public final AppSettings preferences;

    public AppViewModel(Application app) {
        super(app);
        preferences = new AppSettings(app);
    }
}
