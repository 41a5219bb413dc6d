/*
 * Passes the context straight to the listener package's BannerAdListener and adds nothing.
 */
package app.workout.core.common.ads;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class BannerAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public BannerAdListener(Context context) {
        super(context);
    }
}
