/*
 * AdCallback for ExerciseDetailActivity whose behaviour depends on index. Index 0 only reacts to
 * finishActivity by closing the activity, and index 1 only handles the native ad frame, filling it
 * with a loaded ad or hiding it. Any other index ignores all three hooks.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.ExerciseDetailActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.AdManager;
import callbacks.AdCallback;

public final class ExerciseDetailTask extends AdCallback {
    public final ExerciseDetailActivity activity;

    public final int index;

    public ExerciseDetailTask(ExerciseDetailActivity activity, int index) {
        super(7);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void finishActivity() {
        switch (index) {
            case 0:
                this.activity.finish();
        }
    }

    @Override
    public void showAd(NativeAd nativeAd) {
        switch (index) {
            case 1:
                ExerciseDetailActivity activity = this.activity;
                // With a null ad the frame is hidden rather than filled with the native_ads_new
                // layout.
                if (nativeAd != null) {
                    AdManager.getInstance().showNativeAd(activity, nativeAd, R.layout.native_ads_new, (FrameLayout) activity.binding.adFrame);
                } else {
                    ((FrameLayout) activity.binding.adFrame).setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void hideAdFrame() {
        switch (index) {
            case 1:
                ((FrameLayout) this.activity.binding.adFrame).setVisibility(View.GONE);
                break;
        }
    }
}
