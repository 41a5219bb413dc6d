package d.f.a.a.e;

import android.content.Context;

/** The older screens' ad listener under the name this screen gives it (see the listener package's BannerAdListener). */
public class WeekAdListener extends com.talnotec.gym.dumbbellworkout.listener.BannerAdListener {
    public WeekAdListener(Context context) {
        super(context);
    }
}
