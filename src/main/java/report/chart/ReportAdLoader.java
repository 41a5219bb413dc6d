package report.chart;

import ads.AdManager;
import callbacks.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import android.widget.FrameLayout;

import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;

/**
 * In mode 0, a native ad is shown in adContainer, and the container is hidden if loading fails. In
 * mode 1, the activity closes when the ad is dismissed.
 */
public final class ReportAdLoader extends AdCallback {
    public final int mode;
    public final ReportActivity activity;

    public ReportAdLoader(ReportActivity reportActivity, int n) {
        super(7);
        this.mode = n;
        this.activity = reportActivity;
    }

    @Override
    public void onAdDismissed() {
        switch (this.mode) {
            case 1: {
                // The report closes only after the ad is gone.
                this.activity.finish();
                return;
            }
            case 0: 
        }
    }

    @Override
    public void onAdFailed() {
        switch (this.mode) {
            case 0: {
                ((FrameLayout)this.activity.binding.adContainer).setVisibility(8);
                return;
            }
            case 1: 
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.mode) {
            case 0: {
                AdManager.getInstance();
                AdManager.showNativeAd(this.activity, nativeAd, 2131558667, (FrameLayout)this.activity.binding.adContainer);
            }
            case 1: 
        }
    }
}
