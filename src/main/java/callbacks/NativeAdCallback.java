/*
 * Shows a native ad in the exercise records screen's adContainer, or hides that frame. target is
 * cast to RecordExerciseActivity in both hooks, whatever kind holds.
 */
package callbacks;

import android.view.View;

import ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordExerciseActivity;

/**
 * A native ad for a screen's ad frame (kind 2, the exercise records screen): a loaded ad goes into
 * the frame, a failed load hides it.
 */
public final class NativeAdCallback extends AdCallback {
    public final Object target;
    public final int kind;

    public NativeAdCallback(Object target, int kind) {
        // AdCallback ignores its flags argument.
        super(7);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void showAd(NativeAd nativeAd) {
        RecordExerciseActivity activity = (RecordExerciseActivity) target;
        // A null ad goes down the failure path and returns early, before the frame is filled.
        if (nativeAd == null) {
            hideAdFrame();
            return;
        }
        AdManager.showNativeAd(activity, nativeAd, R.layout.native_ads_new, activity.binding.adContainer);
    }

    @Override
    public void hideAdFrame() {
        ((RecordExerciseActivity) target).binding.adContainer.setVisibility(View.GONE);
    }
}
