/*
 * Stores the given context in a final field for its subclasses, which pass theirs up through the
 * constructor.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The older screens' ad listener (each screen names its own; they are this one): it keeps the
 * screen's context and leaves every ad event to the ads library's defaults.
 */
public class BannerAdListener extends AdListener {
    public final Context context;

    public BannerAdListener(Context context) {
        this.context = context;
    }
}
