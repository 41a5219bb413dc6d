// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    @NonNull State getInitializationState();

    @NonNull String getDescription();

    int getLatency();
}
