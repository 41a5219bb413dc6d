// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads. Every load reports onAdFailedToLoad to the listener given to the builder. */
public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
                adListener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) { this.adUnitId = adUnitId; }

        /**
         * The listener is dropped because no native ad ever loads here; the SDK's builder keeps it
         * to hand over loaded ads.
         */
        @NonNull public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { return this; }

        @NonNull public Builder withAdListener(@NonNull AdListener listener) { this.adListener = listener; return this; }

        @NonNull public AdLoader build() { return new AdLoader(this); }
    }
}
