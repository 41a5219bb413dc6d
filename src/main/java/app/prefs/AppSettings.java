/*
 * Wraps the default SharedPreferences with typed getters, committing setters and many alias
 * methods that each delegate to one source. getInstance keeps one instance per application
 * context. Every setter goes through the single shared editor and commits at once, so a read right
 * after a write sees the new value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's settings, over its default SharedPreferences; store, sharedPrefs, sharedPreferences and
 * preferences are the same SharedPreferences.
 */
public class AppSettings {
    /**
     * Cached across calls and replaced whenever getInstance sees a different application context.
     */
    private static AppSettings instance;

    /**
     * The application context, so the cached instance does not hold an activity.
     */
    private final Context appContext;
    public final SharedPreferences store;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    /**
     * One editor serves every setter, and each setter commits its own change synchronously.
     */
    public final SharedPreferences.Editor editor;
    /** Set once the launcher has finished its start; banner ads wait for it. */
    public boolean splashOk;

    public AppSettings(Context context) {
        appContext = context.getApplicationContext();
        store = PreferenceManager.getDefaultSharedPreferences(appContext);
        sharedPrefs = store;
        sharedPreferences = store;
        preferences = store;
        editor = store.edit();
    }

    /** The app's default SharedPreferences, which the settings are kept in. */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return getPreferences(context);
    }

    /** The name of that SharedPreferences file. */
    public static String getPreferencesName(Context context) {
        // The package name plus _preferences, the name PreferenceManager gives its default file.
        return context.getPackageName() + "_preferences";
    }

    /**
     * synchronized, so two threads cannot both build an instance at the same moment.
     */
    public static synchronized AppSettings getInstance(Context context) {
        // One per application: a new application (as in each test) gets its own.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /** True only after a purchase has been recorded (PREMIUM_MEMBER). */
    public boolean isPremium() {
        // False when nothing has been stored.
        return store.getBoolean("PREMIUM_MEMBER", false);
    }

    /** Records a completed purchase: the user is premium from now on, with no ads. */
    public void removeAdmob() {
        // Commits synchronously; no method here sets the flag back to false.
        editor.putBoolean("PREMIUM_MEMBER", true).commit();
    }

    public void setSyncGoogleFit(boolean sync) {
        editor.putBoolean("SYNC_GOOGLE_FIT", sync).commit();
    }

    /**
     * Every ad check below reduces to this, so a premium user gets false from all of them.
     */
    public boolean shouldShowAds() {
        return !isPremium();
    }

    public boolean isShowNativeAds() {
        return shouldShowAds();
    }

    // shouldShowAds and !isPremium, as the older nutrition and tip screens name them.

    public boolean isFreeUser() {
        return !isPremium();
    }

    public boolean isAdsEnabled() {
        return shouldShowAds();
    }

    public boolean isAdsAvailable() {
        return shouldShowAds();
    }

    public boolean isShowAds() {
        return shouldShowAds();
    }

    public boolean adsEnabled() {
        return shouldShowAds();
    }

    public boolean adsAllowed() {
        return shouldShowAds();
    }

    public boolean isSplashOk() {
        return splashOk;
    }

    public int getOpenCount() {
        // 0 when nothing has been stored.
        return store.getInt("OPEN_COUNT", 0);
    }

    public boolean isKgUnit() {
        // Defaults to kg when unset.
        return store.getBoolean("KG_UNIT", true);
    }

    public void setKgUnit(boolean kg) {
        editor.putBoolean("KG_UNIT", kg).commit();
    }

    /** The older setup page's unit choice: metric is kg. */
    public void setMetric(boolean metric) {
        setKgUnit(metric);
    }

    public String getWeightUnitLabel() {
        return isKgUnit() ? "kg" : "lb";
    }

    /** 0 = cm, 1 = ft, 2 = in. */
    public int getHeightUnit() {
        // Unset means cm.
        return store.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit).commit();
    }

    /** In cm. */
    public void setCurrentHeight(float height) {
        // Stored as given, with no unit conversion here.
        editor.putFloat("CURRENT_HEIGHT", height).commit();
    }

    /** The body weight in kg. */
    public float getCurrentWeight() {
        // 65 kg when no weight has been stored.
        return store.getFloat("CURRENT_WEIGHT", 65f);
    }

    public float getStoredWeight() {
        return getCurrentWeight();
    }

    public float weightKg() {
        return getCurrentWeight();
    }

    /** 1 = female, 0 = male (as the first setup's gender page stores it). */
    public int getUserGender() {
        // Stored as a string and parsed on each read; unset gives 0.
        return Integer.parseInt(store.getString("USER_GENDER", "0"));
    }

    public int getCalorieGoal() {
        // 2000 when unset.
        return store.getInt("CALORIE_GOAL", 2000);
    }

    public float getExerciseSpeed() {
        // 1, normal speed, when unset.
        return store.getFloat("EXERCISE_SPEED", 1f);
    }

    public float getMusicVolume() {
        // Half volume when unset.
        return store.getFloat("MUSIC_VOLUME", 0.5f);
    }

    public float musicVolume() {
        return getMusicVolume();
    }

    /** The voice's locale, such as en_US: the app's language, else the device's. */
    public String getTtsLanguage() {
        String language = store.getString("ST_LANGUAGE", "");
        return language.isEmpty() ? Locale.getDefault().toString() : language;
    }

    /** How many days of a plan are done. */
    public int getPlanProgress(int planId) {
        // One key per plan: plan 3 uses PLAN_PROGRESS_3. Unset gives 0.
        return store.getInt("PLAN_PROGRESS_" + planId, 0);
    }

    public void setPlanProgress(int planId, int days) {
        editor.putInt("PLAN_PROGRESS_" + planId, days).commit();
    }

    public void setProgress(int planId, int days) {
        setPlanProgress(planId, days);
    }

    /** isKgUnit, as the report names it. */
    public boolean isKilogram() {
        return isKgUnit();
    }

    /** getWeightUnitLabel, as the report names it. */
    public String getWeightUnit() {
        return getWeightUnitLabel();
    }

    /** The exercise video speed (getExerciseSpeed), as the exercise screen's player reads it. */
    public float getSpeed() {
        return getExerciseSpeed();
    }
}
