// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads. Every load reports onAdFailedToLoad to the listener given to the builder. */
public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) { loadAds(adRequest, 1); }

    public void loadAds(@NonNull AdRequest adRequest, int maxNumberOfAds) {
        loading = true;
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
                adListener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    public boolean isLoading() { return loading; }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) { this.adUnitId = adUnitId; }

        @NonNull public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { return this; }

        @NonNull public Builder withAdListener(@NonNull AdListener listener) { this.adListener = listener; return this; }

        @NonNull public Builder withNativeAdOptions(@NonNull NativeAdOptions options) { return this; }

        @NonNull public AdLoader build() { return new AdLoader(this); }
    }
}
