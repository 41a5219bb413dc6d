// Stand-in for Firebase Remote Config: no server is reached, so every value comes from the defaults
// the app sets (or the static default for a key it never set).
package com.google.firebase.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Config values by key. Fetching never reaches a server here: the fetch fails, nothing new is
 * activated, and values are the in-app defaults.
 */
public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {}

    @NonNull public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Defaults from a map; values are kept as strings, as the SDK keeps them. */
    @NonNull public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
            Object v = e.getValue();
            values.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v));
        }
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** No server: the fetch fails, so nothing new is activated. */
    @NonNull public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = Tasks.forException(new FirebaseRemoteConfigException("Remote Config is not reachable in this build."));
        // continueWith turns the failed fetch into a successful task holding false, so success
        // listeners run and failure listeners never do; in the Firebase SDK a failed fetch makes
        // the returned task fail.
        return fetch.continueWith(task -> false);
    }

    public boolean getBoolean(@NonNull String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        if (TRUE.matcher(v).matches()) return true;
        if (FALSE.matcher(v).matches()) return false;
        Log.w(TAG, "No value of type 'Boolean' exists for parameter key '" + key + "'.");
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
