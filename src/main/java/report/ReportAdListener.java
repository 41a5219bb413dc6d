package report;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;

/** The report banner's load events (kind 0): shown once loaded, hidden when loading fails. */
public final class ReportAdListener extends AdListener {
    public final ReportActivity activity;
    public final int kind;

    public ReportAdListener(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        activity.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.binding.adView.setVisibility(View.GONE);
    }
}
