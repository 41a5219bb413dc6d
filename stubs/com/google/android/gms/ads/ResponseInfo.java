// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** Information about an ad response; here no mediation adapter ever answered. */
public final class ResponseInfo {
    private final String responseId;

    ResponseInfo(@Nullable String responseId) { this.responseId = responseId; }

    @Nullable public String getResponseId() { return responseId; }

    @Nullable public String getMediationAdapterClassName() { return null; }
}
