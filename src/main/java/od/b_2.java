package od;

import config.FeatureFlags;

/**
 * The feature flags under the short name some files use: d = getInstance, c = getBoolean.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 d() {
        return INSTANCE;
    }

    public boolean c(String key) {
        return FeatureFlags.getInstance().getBoolean(key);
    }
}
