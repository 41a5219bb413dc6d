// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The SDK 19 interstitial: loadAd always fails, so isLoaded stays false and show does nothing. */
@Deprecated
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(@NonNull Context context) { this.context = context; }

    public void setAdUnitId(@NonNull String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) { this.adListener = adListener; }

    public void loadAd(@NonNull AdRequest adRequest) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
                listener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    /** Never true: no load succeeds. */
    public boolean isLoaded() { return false; }

    /** Shows nothing, as the SDK does when no ad is loaded. */
    public void show() {}
}
