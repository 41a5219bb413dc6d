package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;

import I4.c_2;
import I4.d_2;
import n4.l_2;

public final class PreviewAdLoadCallback extends d_2 {
    public final PreviewActivity activity;

    public PreviewAdLoadCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load clears interstitialAd, so no ad from an earlier load is kept.
     */
    @Override
    public final void onAdFailedToLoad(l_2 loadAdError) {
        PreviewActivity activity = this.activity;
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The loaded object is cast to c_2; any other type throws ClassCastException.
        this.activity.interstitialAd = (c_2) ad;
    }
}
