package androidx.preference;

import android.content.Context;

/**
 * PreferenceManager's default SharedPreferences name under the short name some files use:
 * a = the name getDefaultSharedPreferences opens.
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(Context context) {
        return app.prefs.AppSettings.getPreferencesName(context);
    }
}
