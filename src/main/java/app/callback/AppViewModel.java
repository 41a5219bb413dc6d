package app.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.PreferenceStore;

/**
 * Builds one PreferenceStore from the application, kept for the view model's life.
 */
public class AppViewModel extends AndroidViewModel {
    public final PreferenceStore preferences;

    public AppViewModel(Application app) {
        super(app);
        preferences = new PreferenceStore(app);
    }
}
