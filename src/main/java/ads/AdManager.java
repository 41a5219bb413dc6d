/*
 * Shares one AdManager through getInstance, which holds at most one loaded interstitial.
 * Interstitial and native loads take three ad unit ids and try them in order, moving to the next
 * only when a load fails. A loaded interstitial stays until showInterstitial takes it or a later
 * load replaces it. The public load methods differ only in their arguments and in whether the ad
 * is shown as soon as it loads.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ads: loads an interstitial or a native ad, trying each ad unit in turn, and shows them.
 * When no ad is loaded the callback's no-ad path runs at once.
 */
public final class AdManager {
    private static AdManager instance;

    private InterstitialAd interstitialAd;

    /**
     * Created on the first call; synchronized so that two threads calling at once share one
     * instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Whether an interstitial is ready to show. */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void loadInterstitial(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        // Loads without showing: a successful load only stores the ad and calls nothing on
        // callback, so the caller checks isLoaded or calls showInterstitial later.
        loadInterstitial(activity, new String[] {id1, id2, id3}, 0, callback, false);
    }

    /** The same, for callers that only want the load started. */
    public void loadInterstitial(Activity activity, String id1, String id2, String id3, Runnable onFailed) {
        // Only the final failure is passed on, as onFailed; every other callback method keeps what
        // AdCallback defines.
        loadInterstitial(activity, id1, id2, id3, new AdCallback(7) {
            @Override
            public void onAdFailed() {
                onFailed.run();
            }
        });
    }

    public void loadInterstitialAds(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        loadInterstitial(activity, id1, id2, id3, callback);
    }

    public void loadStartAds(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        loadInterstitial(activity, id1, id2, id3, callback);
    }

    /** Loads an interstitial and shows it as soon as it is loaded; without one the flow goes on. */
    public void loadAndShow(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        loadInterstitial(activity, new String[] {id1, id2, id3}, 0, callback, true);
    }

    private void loadInterstitial(Activity activity, String[] ids, int index, AdCallback callback, boolean show) {
        InterstitialAd.load(activity, ids[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                if (show) {
                    showInterstitial(activity, callback);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Falls back to the next id. After the last id fails, a show request still calls
                // onAdDismissed so the screen goes on, while a load-only request calls onAdFailed.
                // E.g. if id1 fails and id2 loads, the ad from id2 is kept and id3 is never tried.
                if (index + 1 < ids.length) {
                    loadInterstitial(activity, ids, index + 1, callback, show);
                } else if (show) {
                    callback.onAdDismissed();
                } else {
                    callback.onAdFailed();
                }
            }
        });
    }

    /** Shows the loaded interstitial, then calls onAdDismissed; without one, calls it at once. */
    public void showInterstitial(Activity activity, AdCallback callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.onAdDismissed();
            return;
        }
        // Cleared before showing, so isLoaded turns false at once and the same ad cannot be shown
        // twice; the next ad needs a new load.
        interstitialAd = null;
        // Set before show so the dismissal is heard; callback.onAdDismissed runs when the user
        // closes the ad.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
            }
        });
        ad.show(activity);
    }

    public void loadNative(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        loadNative(activity, new String[] {id1, id2, id3}, 0, callback);
    }

    public void loadNativeAd(Activity activity, String id1, String id2, String id3, AdCallback callback) {
        loadNative(activity, id1, id2, id3, callback);
    }

    private void loadNative(Activity activity, String[] ids, int index, AdCallback callback) {
        // Each loaded native ad goes straight to callback.onNativeAdLoaded; nothing is stored
        // here.
        new AdLoader.Builder(activity, ids[index])
                .forNativeAd(callback::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        if (index + 1 < ids.length) {
                            loadNative(activity, ids, index + 1, callback);
                        } else {
                            callback.onAdFailed();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts a native ad, in the given layout, into the frame. */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout frame) {
        // The layout's root must be a NativeAdView or this cast fails; inflating with attachToRoot
        // false gives it the frame's layout params without adding it yet.
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView)
                LayoutInflater.from(activity).inflate(layoutId, frame, false);
        adView.setNativeAd(nativeAd);
        // Any ad shown earlier is removed first, so the frame holds one ad at a time.
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(FrameLayout.VISIBLE);
    }
}
