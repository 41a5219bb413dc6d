/*
 * Adds nothing to BannerAdListener; it only passes the week screen's context up to it.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.content.Context;

/** The older screens' ad listener, BannerAdListener, under the name the week screen gives it. */
public class WeekAdListener extends BannerAdListener {
    public WeekAdListener(Context context) {
        super(context);
    }
}
