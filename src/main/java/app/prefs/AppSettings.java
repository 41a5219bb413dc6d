package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings, over its default SharedPreferences. The files name this one concept
 * AppSettings, AppPrefs, AppPreferences, PreferencesHelper and PreferenceStore; store, sharedPrefs,
 * sharedPreferences and preferences are the same SharedPreferences.
 */
public class AppSettings {
    private static AppSettings instance;

    public final SharedPreferences store;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppSettings(Context context) {
        store = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        sharedPrefs = store;
        sharedPreferences = store;
        preferences = store;
        editor = store.edit();
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }
}
