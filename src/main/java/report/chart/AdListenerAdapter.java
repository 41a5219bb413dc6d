/*
 * Shows or hides a screen's banner when its ad load ends: the banner view is looked up from the
 * target screen each time, set visible on success, or logged and set gone on failure.
 */
package report.chart;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

/**
 * The banner listener of the screens (kind is the screen: 0 report, 2 custom plan editor, 3 done,
 * 4 my workouts, 5 preview, 6 rest day, 7 week view, 16 nutrition days, 17 nutrition day, 18 tip,
 * all activities whose banner has the id adView; 15 the history fragment). The screens hide their
 * banner before the load: a loaded banner is shown, a failed one stays hidden.
 */
public class AdListenerAdapter extends AdListener {
    /** The screen: an Activity, or for kind 15 the HistoryFragment. */
    public final Object target;
    public final int kind;

    public AdListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private View adView() {
        // Kind 15 casts target to HistoryFragment and reads its binding's banner; every other kind
        // casts target to Activity, so a target of the wrong type for its kind throws
        // ClassCastException.
        if (kind == 15) {
            return ((HistoryFragment) target).binding.adView;
        }
        // findViewById gives null when the activity's layout has no adView, which both callbacks
        // check.
        return ((Activity) target).findViewById(R.id.adView);
    }

    @Override
    public void onAdLoaded() {
        View adView = adView();
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdListenerAdapter", "kind " + kind + ": " + loadAdError.getMessage());
        View adView = adView();
        if (adView != null) {
            // GONE rather than INVISIBLE, so the empty banner takes no space.
            adView.setVisibility(View.GONE);
        }
    }
}
