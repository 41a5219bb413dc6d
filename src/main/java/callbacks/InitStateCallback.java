/*
 * Loads the workout-complete screen's native ad once ad setup has run. run does not check kind and
 * always treats target as a DoneActivity. The AdCallback override shows a loaded ad in the
 * screen's adContainer. A null ad, or a failed load through AdCallback's default chain, leaves the
 * container GONE.
 */
package callbacks;

import android.view.View;

import ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.DoneActivity;

/**
 * Runs once the app's ads are initialized: kind 1 loads the workout-complete screen's native ad
 * into its frame, or hides the frame when none loads.
 */
public final class InitStateCallback implements Runnable {
    public final Object target;
    public final int kind;

    public InitStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DoneActivity activity = (DoneActivity) target;
        // The three unit ids are passed as given; their use is decided inside loadNativeAd.
        AdManager.getInstance().loadNativeAd(activity,
                "ca-app-pub-0000000000000000/0000000004",
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                new AdCallback(7) {
                    @Override
                    public void showAd(NativeAd nativeAd) {
                        // A null ad is treated like a failed load, so the frame is never left
                        // empty and visible.
                        if (nativeAd == null) {
                            hideAdFrame();
                        } else {
                            AdManager.showNativeAd(activity, nativeAd, R.layout.native_ads_new,
                                    activity.getBinding().adContainer);
                        }
                    }

                    @Override
                    public void hideAdFrame() {
                        activity.getBinding().adContainer.setVisibility(View.GONE);
                    }
                });
    }
}
