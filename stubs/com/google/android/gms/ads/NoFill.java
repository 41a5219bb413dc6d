// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RestrictTo;

/**
 * Not part of the SDK: how this stand-in answers. Like the SDK, it calls back on the main thread,
 * after the call that asked has returned.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NoFill {
    private NoFill() {}

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable callback) { MAIN.post(callback); }

    /** The error a load for this ad unit gets. */
    public static LoadAdError errorFor(String adUnitId) { return LoadAdError.noFill(adUnitId); }
}
