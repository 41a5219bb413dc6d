// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** A loaded native ad. AdLoader never loads one here, so no instance is ever made. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();

        @Nullable public abstract Uri getUri();

        public abstract double getScale();
    }

    @Nullable public abstract String getHeadline();

    @Nullable public abstract String getBody();

    @Nullable public abstract String getCallToAction();

    @Nullable public abstract Image getIcon();

    @NonNull public abstract List<Image> getImages();

    @Nullable public abstract Double getStarRating();

    @Nullable public abstract String getStore();

    @Nullable public abstract String getPrice();

    @Nullable public abstract String getAdvertiser();

    public abstract void destroy();
}
