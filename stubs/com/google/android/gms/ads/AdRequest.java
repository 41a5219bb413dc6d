// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The targeting a load carries: keywords, a content URL and extras. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private final Set<String> keywords;
    private final String contentUrl;
    private final Bundle extras;

    protected AdRequest(@NonNull Builder builder) {
        this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
        this.contentUrl = builder.contentUrl;
        this.extras = new Bundle(builder.extras);
    }

    @NonNull public Set<String> getKeywords() { return keywords; }

    @Nullable public String getContentUrl() { return contentUrl; }

    @NonNull public Bundle getCustomTargeting() { return extras; }

    public boolean isTestDevice(@NonNull android.content.Context context) { return false; }

    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private String contentUrl;
        private final Bundle extras = new Bundle();

        public Builder() {}

        @NonNull public Builder addKeyword(@NonNull String keyword) { keywords.add(keyword); return this; }

        @NonNull public Builder setContentUrl(@NonNull String contentUrl) { this.contentUrl = contentUrl; return this; }

        @NonNull public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            extras.putString(key, value);
            return this;
        }

        @NonNull public AdRequest build() { return new AdRequest(this); }
    }
}
