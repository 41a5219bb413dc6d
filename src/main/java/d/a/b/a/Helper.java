package d.a.b.a;

import d.d.b.a.a.c_2;
import d.d.b.a.a.g;

/** The short helper some files call for their ads: a new request, and loading an interstitial with one. */
public final class Helper {
    private Helper() {
    }

    public static c_2 buildAdRequest() {
        return new c_2();
    }

    public static void loadInterstitial(g interstitialAd) {
        interstitialAd.a(buildAdRequest());
    }
}
