// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The frame a native ad is shown in: it keeps the asset views the app registers and the ad. */
public final class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView,
            storeView, advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) { super(context); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(@NonNull NativeAd nativeAd) { this.nativeAd = nativeAd; }

    @Nullable public NativeAd getNativeAd() { return nativeAd; }

    public void setHeadlineView(@Nullable View view) { headlineView = view; }

    @Nullable public View getHeadlineView() { return headlineView; }

    public void setBodyView(@Nullable View view) { bodyView = view; }

    @Nullable public View getBodyView() { return bodyView; }

    public void setCallToActionView(@Nullable View view) { callToActionView = view; }

    @Nullable public View getCallToActionView() { return callToActionView; }

    public void setIconView(@Nullable View view) { iconView = view; }

    @Nullable public View getIconView() { return iconView; }

    public void setPriceView(@Nullable View view) { priceView = view; }

    @Nullable public View getPriceView() { return priceView; }

    public void setStarRatingView(@Nullable View view) { starRatingView = view; }

    @Nullable public View getStarRatingView() { return starRatingView; }

    public void setStoreView(@Nullable View view) { storeView = view; }

    @Nullable public View getStoreView() { return storeView; }

    public void setAdvertiserView(@Nullable View view) { advertiserView = view; }

    @Nullable public View getAdvertiserView() { return advertiserView; }

    public void setMediaView(@Nullable MediaView view) { mediaView = view; }

    @Nullable public MediaView getMediaView() { return mediaView; }

    public void destroy() { nativeAd = null; }
}
