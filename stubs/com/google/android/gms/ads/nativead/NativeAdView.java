// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The frame a native ad is shown in: no ad is ever set on it here. */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    /**
     * Nothing is kept here, whereas the SDK's view registers the ad with its asset views.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {}

    public void destroy() {}
}
