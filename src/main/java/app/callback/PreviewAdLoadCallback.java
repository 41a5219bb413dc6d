/*
 * Keeps PreviewActivity.interstitialAd in step with the latest load result: a loaded ad is stored,
 * and a failed load clears the field. Unlike AdLoadCallback, it attaches no
 * FullScreenContentCallback to the ad.
 */
package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PreviewAdLoadCallback extends InterstitialAdLoadCallback {
    public final PreviewActivity activity;

    public PreviewAdLoadCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        PreviewActivity activity = this.activity;
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
    }
}
