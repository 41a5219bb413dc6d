// Stand-in for Firebase Analytics: events are checked as the SDK checks them and kept in memory;
// nothing is sent anywhere.
package com.google.firebase.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Not part of the SDK: lets a test read the events the app logged. */
@VisibleForTesting
public final class AnalyticsStandIn {
    private AnalyticsStandIn() {}

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;
        public final String userId;
        public final Map<String, String> userProperties;

        LoggedEvent(String name, Bundle params, String userId, Map<String, String> userProperties) {
            this.name = name;
            this.params = params;
            this.userId = userId;
            this.userProperties = userProperties;
        }

        @NonNull @Override public String toString() { return name + " " + params; }
    }

    @NonNull public static List<LoggedEvent> events() {
        synchronized (FirebaseAnalytics.events) {
            return new ArrayList<>(FirebaseAnalytics.events);
        }
    }

    /** The names of the logged events, oldest first. */
    @NonNull public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (LoggedEvent e : events()) names.add(e.name);
        return names;
    }

    public static void clear() { FirebaseAnalytics.events.clear(); }
}
