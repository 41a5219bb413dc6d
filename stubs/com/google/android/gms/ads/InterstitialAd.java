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
    private boolean loading;

    public InterstitialAd(@NonNull Context context) { this.context = context; }

    public void setAdUnitId(@NonNull String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        this.adUnitId = adUnitId;
    }

    @Nullable public String getAdUnitId() { return adUnitId; }

    public void setAdListener(@Nullable AdListener adListener) { this.adListener = adListener; }

    @Nullable public AdListener getAdListener() { return adListener; }

    public void loadAd(@NonNull AdRequest adRequest) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        loading = true;
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            loading = false;
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
                listener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    /** Never true: no load succeeds. */
    public boolean isLoaded() { return false; }

    public boolean isLoading() { return loading; }

    /** Shows nothing, as the SDK does when no ad is loaded. */
    public void show() {}
}
