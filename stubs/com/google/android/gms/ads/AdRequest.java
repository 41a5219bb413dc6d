// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** A load request; no targeting is used here. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {}

    public static class Builder {
        public Builder() {}

        @NonNull public AdRequest build() { return new AdRequest(this); }
    }
}
