// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner. It keeps its unit id and listener; every loadAd answers onAdFailedToLoad, so the view
 * never shows an ad and takes no room.
 */
public final class AdView extends ViewGroup {
    private String adUnitId;
    private AdListener adListener;

    /**
     * The ad unit id and ad size given in XML are not read here, unlike the SDK's AdView, so only
     * setAdUnitId sets the id.
     */
    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK throws IllegalStateException when the ad size or unit id is unset; here an unset id
     * only shows as "(none)" in the error.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
                listener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@NonNull AdListener adListener) { this.adListener = adListener; }

    public void pause() {}

    public void resume() {}

    public void destroy() { adListener = null; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No ad view is ever added, so there is nothing to lay out.
    }
}
