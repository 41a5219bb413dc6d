package com.talnotec.gym.dumbbellworkout.listener;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class InterstitialAdListener3 extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public InterstitialAdListener3(Context context) {
        super(context);
    }
}
