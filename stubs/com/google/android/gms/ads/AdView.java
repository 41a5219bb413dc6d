// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner. It keeps its size, unit id and listener; every loadAd answers onAdFailedToLoad, so the
 * view never shows an ad. It takes the room of its ad size (if one is set), like the SDK's view.
 */
public final class AdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private int loadCount;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // The layout's ads:adSize and ads:adUnitId, read by attribute name.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("adUnitId".equals(name)) adUnitId = value;
                else if ("adSize".equals(name)) adSize = parseSize(value);
            }
        }
    }

    private static AdSize parseSize(String value) {
        if (value == null) return null;
        switch (value) {
            case "BANNER": return AdSize.BANNER;
            case "LARGE_BANNER": return AdSize.LARGE_BANNER;
            case "MEDIUM_RECTANGLE": return AdSize.MEDIUM_RECTANGLE;
            case "FULL_BANNER": return AdSize.FULL_BANNER;
            case "LEADERBOARD": return AdSize.LEADERBOARD;
            default:
                String[] parts = value.split(",");
                if (parts.length == 2) {
                    try {
                        int w = "FULL_WIDTH".equals(parts[0].trim()) ? AdSize.FULL_WIDTH : Integer.parseInt(parts[0].trim());
                        int h = "AUTO_HEIGHT".equals(parts[1].trim()) ? AdSize.AUTO_HEIGHT : Integer.parseInt(parts[1].trim());
                        return new AdSize(w, h);
                    } catch (NumberFormatException ignored) {
                        return null;
                    }
                }
                return null;
        }
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loading = true;
        loadCount++;
        final LoadAdError error = LoadAdError.noFill(adUnitId);
        NoFill.post(() -> {
            loading = false;
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
                listener.onAdFailedToLoad(error.getCode());
            }
        });
    }

    public boolean isLoading() { return loading; }

    public void setAdSize(@NonNull AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = adSize;
        requestLayout();
    }

    @Nullable public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(@NonNull String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }

    @Nullable public String getAdUnitId() { return adUnitId; }

    public void setAdListener(@NonNull AdListener adListener) { this.adListener = adListener; }

    @Nullable public AdListener getAdListener() { return adListener; }

    @Nullable public ResponseInfo getResponseInfo() { return null; }

    public void pause() {}

    public void resume() {}

    public void destroy() { adListener = null; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        if (adSize != null) {
            w = adSize.getWidthInPixels(getContext());
            h = adSize.getHeightInPixels(getContext());
        }
        setMeasuredDimension(View.resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                View.resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No ad view is ever added, so there is nothing to lay out.
    }
}
