// Stand-in for Firebase Remote Config: no server is reached, so every value comes from the defaults
// the app sets (or the static default for a key it never set).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Config values by key. Fetching never reaches a server here: fetch fails, activate has nothing
 * new to activate, and values are the in-app defaults.
 */
public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    @NonNull public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    @NonNull public static FirebaseRemoteConfig getInstance(@NonNull FirebaseApp app) { return getInstance(); }

    @NonNull public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull public FirebaseRemoteConfigSettings getInfo() { return settings; }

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

    /** Defaults from an XML resource: a defaultsMap of entry elements, each with a key and a value. */
    @NonNull public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, Object> values = new HashMap<>();
        Context context = applicationContext();
        if (context == null) {
            return com.google.android.gms.tasks.Tasks.forException(
                    new IllegalStateException("No application context to read the defaults XML from."));
        }
        Resources resources = context.getResources();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) values.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        return setDefaultsAsync(values);
    }

    /** The default FirebaseApp's context, else the process's Application. */
    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }

    /** No server: the fetch fails, so nothing new is activated. */
    @NonNull public Task<Boolean> fetchAndActivate() {
        return fetch().continueWith(task -> false);
    }

    @NonNull public Task<Void> fetch() { return fetch(settings.getMinimumFetchIntervalInSeconds()); }

    @NonNull public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new FirebaseRemoteConfigException("Remote Config is not reachable in this build."));
    }

    /** Nothing was fetched, so nothing changes: false. */
    @NonNull public Task<Boolean> activate() { return Tasks.forResult(false); }

    @NonNull public Task<FirebaseRemoteConfigSettings> ensureInitialized() { return Tasks.forResult(settings); }

    public boolean getBoolean(@NonNull String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        if (TRUE.matcher(v).matches()) return true;
        if (FALSE.matcher(v).matches()) return false;
        Log.w(TAG, "No value of type 'Boolean' exists for parameter key '" + key + "'.");
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(@NonNull String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "No value of type 'Long' exists for parameter key '" + key + "'.");
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(@NonNull String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "No value of type 'Double' exists for parameter key '" + key + "'.");
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    @NonNull public String getString(@NonNull String key) {
        String v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    @NonNull public FirebaseRemoteConfigValue getValue(@NonNull String key) {
        final String v = defaults.get(key);
        final int source = v == null ? VALUE_SOURCE_STATIC : VALUE_SOURCE_DEFAULT;
        final String s = v == null ? DEFAULT_VALUE_FOR_STRING : v;
        return new FirebaseRemoteConfigValue() {
            @Override public long asLong() {
                if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
                try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a long.", e);
                }
            }

            @Override public double asDouble() {
                if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
                try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a double.", e);
                }
            }

            @NonNull @Override public String asString() { return s; }

            @NonNull @Override public byte[] asByteArray() { return s.getBytes(StandardCharsets.UTF_8); }

            @Override public boolean asBoolean() {
                if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
                if (TRUE.matcher(s).matches()) return true;
                if (FALSE.matcher(s).matches()) return false;
                throw new IllegalArgumentException("[Value: " + s + "] cannot be interpreted as a boolean.");
            }

            @Override public int getSource() { return source; }
        };
    }

    @NonNull public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        return all;
    }

    @NonNull public Set<String> getKeysByPrefix(@NonNull String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) if (key.startsWith(prefix)) keys.add(key);
        return keys;
    }

    @NonNull public Task<Void> reset() {
        defaults.clear();
        return Tasks.forResult(null);
    }
}
