/*
 * Adapts the shared settings class to the names the older workout screens call. Most methods
 * forward to an AppSettings method, the rest read or write a key of the same store directly, and
 * two reach the system network service or the history database. An instance holds nothing beyond
 * the store and an application context, so any two instances read and write the same values.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.prefs.AppSettings;

/**
 * The settings as the older workout screens name them: the built AppSettings over the same
 * SharedPreferences, with those screens' names for its values. prefs is the same
 * SharedPreferences as store.
 */
public class AppPrefs extends AppSettings {
    public final SharedPreferences prefs;
    private final Context context;

    public AppPrefs(Context context) {
        super(context);
        prefs = store;
        // The application context is kept rather than the caller's, so an instance held past a
        // screen's life does not keep that screen.
        this.context = context.getApplicationContext();
    }

    public static AppPrefs getInstance(Context context) {
        // Makes a new instance on every call; none is cached.
        return new AppPrefs(context);
    }

    public static AppPrefs load(Context context) {
        return getInstance(context);
    }

    /** No purchase recorded: ads may show. */
    public boolean isFreeUser() {
        return !isPremium();
    }

    /**
     * This and the six methods after it all return shouldShowAds under the different names callers
     * use.
     */
    public boolean isAdsEnabled() {
        return shouldShowAds();
    }

    public boolean adsEnabled() {
        return shouldShowAds();
    }

    public boolean adsAllowed() {
        return shouldShowAds();
    }

    public boolean isAdsAllowed() {
        return shouldShowAds();
    }

    public boolean canShowAds() {
        return shouldShowAds();
    }

    public boolean isAdEnabled() {
        return shouldShowAds();
    }

    public boolean isBannerEnabled() {
        return shouldShowAds();
    }

    /** Whether the device has a network connection. */
    @SuppressWarnings("deprecation")
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The type of plan opened last (1 = a custom workout of one day). */
    public void setPlanType(int type) {
        // commit writes before returning; its success result is ignored.
        editor.putInt("PLAN_TYPE", type).commit();
    }

    /** The 1-based day of the plan being played, as WeekActivity stores it. */
    public int getCurrentDay() {
        // 1 when the key was never written.
        return store.getInt("CURRENT_DAY_WORKOUT", 1);
    }

    /** How many times the app was opened (OPEN_COUNT). */
    public int getUsageCount() {
        return getOpenCount();
    }

    /** The language setting as stored, empty for the device's. */
    public String getLanguage() {
        return store.getString("ST_LANGUAGE", "");
    }

    /** The rest between exercises in seconds (REST_TIME, a string as the settings store it). */
    public int getRestTime() {
        // Stored as a string: the default "20" gives 20, and a stored value that is not an integer
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(store.getString("REST_TIME", "20"));
    }

    /** The body weight in kg. */
    public float getWeight() {
        return getCurrentWeight();
    }

    public boolean isMusicOn() {
        // True when never set.
        return store.getBoolean("MUSIC_ON", true);
    }

    /** Voice and sounds (VOICE_ON). */
    public boolean isSoundOn() {
        return store.getBoolean("VOICE_ON", true);
    }

    public boolean isSoundEnabled() {
        return isSoundOn();
    }

    public float getVideoSpeed() {
        return getExerciseSpeed();
    }

    public boolean isMetric() {
        return isKgUnit();
    }

    public boolean isGoogleFitEnabled() {
        // Read straight from SYNC_GOOGLE_FIT, default false, while the setter goes through
        // setSyncGoogleFit.
        return store.getBoolean("SYNC_GOOGLE_FIT", false);
    }

    public void setGoogleFitEnabled(boolean enabled) {
        setSyncGoogleFit(enabled);
    }

    /** The rate prompt shows until the user has rated (IS_RATED). */
    public boolean isRatePromptEnabled() {
        // True until IS_RATED is stored true; RateDialog writes a key of that name when the user
        // chooses to rate.
        return !store.getBoolean("IS_RATED", false);
    }

    /** How many workouts are in the history. */
    public int getWorkoutCount() {
        // Loads every history record on the calling thread and counts them.
        return database.ReminderDatabase.getInstance(context).getHistoryRecords().size();
    }
}
