// Stand-in for Firebase Analytics: event names are checked as the SDK checks them; nothing is kept
// or sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    private static boolean validName(String name) {
        return name != null && NAME.matcher(name).matches()
                && !name.startsWith("firebase_") && !name.startsWith("google_") && !name.startsWith("ga_");
    }

    /** A valid event is accepted (there is no server to send it to); an invalid one is dropped. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        // The params bundle is never read here, while the Firebase SDK also checks parameter
        // names, as it checks event names.
        if (!validName(name)) {
            Log.e(TAG, "Invalid event name, the event is dropped: " + name);
        }
    }
}
