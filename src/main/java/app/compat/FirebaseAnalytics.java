package app.compat;

import android.content.Context;
import android.os.Bundle;

/**
 * Firebase Analytics as the older screens call it: a(params, name) = logEvent(name, params).
 */
public final class FirebaseAnalytics {
    private final com.google.firebase.analytics.FirebaseAnalytics analytics;

    private FirebaseAnalytics(com.google.firebase.analytics.FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(com.google.firebase.analytics.FirebaseAnalytics.getInstance(context));
    }

    public void a(Bundle params, String name) {
        analytics.logEvent(name, params);
    }
}
