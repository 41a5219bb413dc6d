/*
 * Overrides no callback; the constructor takes the activity but keeps nothing of it.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The nutrition day screen's interstitial listener. The screen itself closes after the ad (its
 * onResume), so nothing here acts on the ad's events.
 */
public class NutritionInterstitialAdListener extends AdListener {
    public NutritionInterstitialAdListener(Activity activity) {
    }
}
