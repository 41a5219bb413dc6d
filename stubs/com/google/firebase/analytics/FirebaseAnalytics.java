// Stand-in for Firebase Analytics: events are checked as the SDK checks them and kept in memory;
// nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    public static class Event {
        public static final String APP_OPEN = "app_open";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
        public static final String SIGN_UP = "sign_up";

        protected Event() {}
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String METHOD = "method";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";

        protected Param() {}
    }

    private static final String TAG = "FA";
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static FirebaseAnalytics instance;

    /** Logged events, oldest first (read by tests through AnalyticsStandIn). */
    static final List<AnalyticsStandIn.LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {}

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    static boolean validName(String name) {
        return name != null && NAME.matcher(name).matches()
                && !name.startsWith("firebase_") && !name.startsWith("google_") && !name.startsWith("ga_");
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        if (!collectionEnabled) return;
        if (!validName(name)) {
            Log.e(TAG, "Invalid event name, the event is dropped: " + name);
            return;
        }
        events.add(new AnalyticsStandIn.LoggedEvent(name, params == null ? new Bundle() : new Bundle(params),
                userId, new HashMap<>(userProperties)));
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        if (!validName(name) || name.length() > 24) {
            Log.e(TAG, "Invalid user property name: " + name);
            return;
        }
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value.length() > 36 ? value.substring(0, 36) : value);
    }

    public void setUserId(@Nullable String id) { this.userId = id; }

    public void setAnalyticsCollectionEnabled(boolean enabled) { this.collectionEnabled = enabled; }

    public void resetAnalyticsData() {
        userProperties.clear();
        userId = null;
        events.clear();
    }
}
