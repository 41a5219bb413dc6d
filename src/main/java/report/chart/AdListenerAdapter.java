package report.chart;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.gym.dumbbellworkout.R;

/**
 * The banner listener of the workout screens (the files also name it G8.BannerAdListener,
 * banner.BannerAdListener, chart.ChartAdListener and adlisteners.AdListenerCallback; kind is the
 * screen: 2 custom plan editor, 3 done, 4 my workouts, 5 preview, 6 rest day, 7 week view). The
 * screens hide their banner before the load: a loaded banner is shown, a failed one stays hidden.
 */
public class AdListenerAdapter extends AdListener {
    public final Activity activity;
    public final int kind;

    public AdListenerAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        View adView = activity.findViewById(R.id.adView);
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        View adView = activity.findViewById(R.id.adView);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
