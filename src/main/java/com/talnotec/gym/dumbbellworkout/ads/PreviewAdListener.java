/*
 * Subclasses BannerAdListener only to give it a name in this package, passing the context straight
 * through and adding no behaviour.
 */
package com.talnotec.gym.dumbbellworkout.ads;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class PreviewAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public PreviewAdListener(Context context) {
        super(context);
    }
}
