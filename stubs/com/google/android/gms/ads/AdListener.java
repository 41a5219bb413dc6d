// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Events of a banner (AdView) or of the legacy InterstitialAd. Here only the failure ever comes. */
public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {}

    /** The SDK 19 form, still called for listeners written against it. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}
}
