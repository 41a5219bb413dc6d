// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The error every load reports here: no ad could be had. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The answer of a load made here, for an ad unit: no fill, since no ad server is reachable. */
    static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No ad to show for ad unit " + (adUnitId == null ? "(none)" : adUnitId)
                        + ": ads are not served in this build.",
                MobileAds.ERROR_DOMAIN);
    }
}
