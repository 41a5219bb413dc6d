package listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

/** A banner's load events; kind 15 is the history fragment's banner, shown once it has loaded. */
public final class BannerAdListener extends AdListener {
    public final Object target;
    public final int kind;

    public BannerAdListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        if (kind == 15) {
            ((HistoryFragment) target).binding.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("BannerAdListener", "kind " + kind + ": " + loadAdError.getMessage());
        if (kind == 15) {
            ((HistoryFragment) target).binding.adView.setVisibility(View.GONE);
        }
    }
}
