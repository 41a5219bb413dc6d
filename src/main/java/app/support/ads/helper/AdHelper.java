package app.support.ads.helper;

import d.d.b.a.a.c_2;
import d.d.b.a.a.g;

/**
 * The Done screen's ad helper: a plain banner request, and loading an interstitial with one.
 */
public final class AdHelper {
    private AdHelper() {
    }

    public static c_2 buildAdRequest() {
        return new c_2();
    }

    public static void loadInterstitial(g interstitial) {
        interstitial.a(new c_2());
    }
}
