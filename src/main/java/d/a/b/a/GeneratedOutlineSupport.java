package d.a.b.a;

import d.d.b.a.a.AdRequest;
import d.d.b.a.a.InterstitialAd;

/**
 * The short helper some files call: a(text) = a StringBuilder holding text, a() = a new ad
 * request, a(interstitialAd) = Helper.loadInterstitial.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static AdRequest a() {
        return new AdRequest();
    }

    public static void a(InterstitialAd interstitialAd) {
        Helper.loadInterstitial(interstitialAd);
    }
}
