/*
 * A BannerAdListener with no changes, built from a context under this package's name.
 */
package fitness.workout.app.core.listener;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class WorkoutAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public WorkoutAdListener(Context context) {
        super(context);
    }
}
