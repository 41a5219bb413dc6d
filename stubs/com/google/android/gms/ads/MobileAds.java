// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/** SDK entry point. Initialising succeeds with no mediation adapters, and no ad is ever served. */
public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(@NonNull Context context,
                                  @Nullable OnInitializationCompleteListener listener) {
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() {
            };
            NoFill.post(() -> listener.onInitializationComplete(status));
        }
    }

    /** The SDK 19 form, with the app id. */
    @Deprecated
    public static void initialize(@NonNull Context context, @NonNull String applicationCode) {
        initialize(context, (OnInitializationCompleteListener) null);
    }

    /** The SDK 19 rewarded video singleton. */
    @Deprecated
    @NonNull
    public static RewardedVideoAd getRewardedVideoAdInstance(@NonNull Context context) {
        synchronized (MobileAds.class) {
            if (rewardedVideoAd == null) rewardedVideoAd = new NoFillRewardedVideoAd();
            return rewardedVideoAd;
        }
    }

    private static RewardedVideoAd rewardedVideoAd;

    /** The rewarded video of this stand-in: every load fails with no fill, so nothing is shown. */
    private static final class NoFillRewardedVideoAd implements RewardedVideoAd {
        private RewardedVideoAdListener listener;

        @Override public void loadAd(String adUnitId, AdRequest adRequest) {
            final int code = LoadAdError.noFill(adUnitId).getCode();
            NoFill.post(() -> {
                if (listener != null) listener.onRewardedVideoAdFailedToLoad(code);
            });
        }

        @Override public boolean isLoaded() { return false; }

        @Override public void show() {}

        @Override public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

        @Override public void pause(Context context) {}

        @Override public void resume(Context context) {}

        @Override public void destroy(Context context) { listener = null; }
    }
}
