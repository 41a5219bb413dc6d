/*
 * Handles ad events for the report screen in one of two modes. In mode 0, a loaded native ad fills
 * the ad container, and a failed load hides the container. In mode 1, the activity closes once an
 * ad is dismissed. Every other event does nothing in each mode.
 */
package report.chart;

import ads.AdManager;
import callbacks.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import android.view.View;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;

public final class ReportAdLoader extends AdCallback {
    public final int mode;
    public final ReportActivity activity;

    public ReportAdLoader(ReportActivity reportActivity, int mode) {
        super(7);
        this.mode = mode;
        this.activity = reportActivity;
    }

    @Override
    public void onAdDismissed() {
        switch (this.mode) {
            case 1: {
                // In mode 1 the report screen closes only after the ad has been closed.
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
                // GONE removes the container from the layout, so the failed ad leaves no empty
                // space behind.
                this.activity.binding.adContainer.setVisibility(View.GONE);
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
                // Passes the loaded ad, the small native layout and the activity's container to
                // AdManager to display.
                AdManager.showNativeAd(this.activity, nativeAd, R.layout.ad_native_small, this.activity.binding.adContainer);
            }
            case 1: 
        }
    }
}
