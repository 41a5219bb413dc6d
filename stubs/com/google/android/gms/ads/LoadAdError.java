// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The error every load reports here: no ad could be had. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain,
                       @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    private final ResponseInfo responseInfo;

    @Nullable public ResponseInfo getResponseInfo() { return responseInfo; }

    /** The answer of a load made here, for an ad unit: no fill, since no ad server is reachable. */
    static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No ad to show for ad unit " + (adUnitId == null ? "(none)" : adUnitId)
                        + ": ads are not served in this build.",
                MobileAds.ERROR_DOMAIN, null, new ResponseInfo(null));
    }
}
