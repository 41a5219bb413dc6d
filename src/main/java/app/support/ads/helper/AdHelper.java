/*
 * Builds default AdRequests, a new one on each call, for banner and interstitial loads.
 */
package app.support.ads.helper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Done screen's ad helper: a plain banner request, and loading an interstitial with one.
 */
public final class AdHelper {
    private AdHelper() {
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void loadInterstitial(InterstitialAd interstitial) {
        // Starts loading asynchronously with a new default request, so the ad is not ready when
        // this returns.
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
