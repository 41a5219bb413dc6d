/*
 * Adds nothing to BannerAdListener; under this name it only passes the context on to that
 * constructor.
 */
package fitness.workout.app.core.listener;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class InterstitialAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public InterstitialAdListener(Context context) {
        super(context);
    }
}
