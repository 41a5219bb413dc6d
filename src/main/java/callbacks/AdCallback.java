/*
 * Ties each ad event hook to a second name, so a subclass may override whichever name it likes.
 * Each on-method calls its partner, and the partners do nothing by default. A subclass that
 * overrides the on-method replaces the chain, so its partner runs only if that body calls it.
 */
package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen does when AdManager is done with an ad: after a full-screen ad (or none) the flow
 * goes on, a failed load hides the ad's frame, a loaded native ad is shown. Subclasses override
 * each hook by either of its two names (onAdDismissed or finishActivity, onAdFailed or
 * hideAdFrame, onNativeAdLoaded or showAd).
 */
public class AdCallback {
    /** flags is kept for the callers' constructor call; no hook depends on it. */
    public AdCallback(int flags) {
    }

    /** The full-screen ad closed, or none was shown. */
    public void onAdDismissed() {
        // Delegates so that subclasses overriding only finishActivity still react when the ad
        // closes.
        finishActivity();
    }

    public void finishActivity() {
    }

    /** No ad could be loaded. */
    public void onAdFailed() {
        hideAdFrame();
    }

    public void hideAdFrame() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Passes the ad on as given; the overrides in this code treat a null ad as a failed load.
        showAd(nativeAd);
    }

    public void showAd(NativeAd nativeAd) {
    }
}
