// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Collections;
import java.util.Map;

/** SDK entry point. Initialising succeeds with no mediation adapters, and no ad is ever served. */
public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static boolean initialized;

    private MobileAds() {}

    public static void initialize(@NonNull Context context) {
        initialize(context, (OnInitializationCompleteListener) null);
    }

    public static void initialize(@NonNull Context context,
                                  @Nullable OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() {
                @NonNull @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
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
        private String userId;
        private boolean loading;

        @Override public void loadAd(String adUnitId, AdRequest adRequest) {
            loading = true;
            final int code = LoadAdError.noFill(adUnitId).getCode();
            NoFill.post(() -> {
                loading = false;
                if (listener != null) listener.onRewardedVideoAdFailedToLoad(code);
            });
        }

        @Override public boolean isLoaded() { return false; }

        @Override public void show() {}

        @Override public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

        @Override public RewardedVideoAdListener getRewardedVideoAdListener() { return listener; }

        @Override public void setUserId(String userId) { this.userId = userId; }

        @Override public String getUserId() { return userId; }

        @Override public void pause(Context context) {}

        @Override public void resume(Context context) {}

        @Override public void destroy(Context context) { listener = null; }
    }

    @NonNull public static String getVersionString() { return "0.0.0-standin"; }

    /** Not part of the SDK: whether initialize was called in this process. */
    static boolean isInitialized() { return initialized; }
}
