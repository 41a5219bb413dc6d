/*
 * Wraps the shared Remote Config instance. The one FeatureFlags, created on the first getInstance,
 * registers the defaults and starts a fetch, and every read passes straight to getBoolean. get and
 * isEnabled are other names for getInstance and getBoolean.
 */
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's switches (which ad placements run, the exercise recording), read from Remote Config
 * over the defaults below.
 */
public final class FeatureFlags {
    private static FeatureFlags instance;

    private final FirebaseRemoteConfig remoteConfig;

    private FeatureFlags() {
        Map<String, Object> defaults = new HashMap<>();
        // Each ad placement and enable_record defaults to true, so any of them that Remote Config
        // leaves unset reads as on.
        for (String ad : new String[] {"banner", "banner_report", "banner_result", "inter_home", "inter_start",
                "inter_next_exercise", "inter_quit", "inter_result", "inter_report", "inter_exercise_detail",
                "native_result", "native_report", "native_record", "native_exercise_detail", "app_open_resume"}) {
            defaults.put(ad, true);
        }
        defaults.put("enable_record", true);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Neither task is awaited, so reads made right after construction see whatever values are
        // active at that moment.
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.fetchAndActivate();
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public static FeatureFlags get() {
        return getInstance();
    }

    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }
}
