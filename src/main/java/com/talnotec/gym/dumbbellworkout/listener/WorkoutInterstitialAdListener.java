/*
 * Adds no behaviour to BannerAdListener: the constructor passes the context up, and every ad
 * callback is the inherited one.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.content.Context;

/** The older workout screen's interstitial listener: the older screens' ad listener, BannerAdListener. */
public class WorkoutInterstitialAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public WorkoutInterstitialAdListener(Context context) {
        super(context);
    }
}
