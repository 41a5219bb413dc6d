// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.fitness.FitnessOptions;

/** Google sign-in: nobody is signed in, so no account has any permission and none is asked for. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * This is always null, where the SDK would return the account last signed in on the device.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        return account != null;
    }

    /** With no account there is nobody to ask: nothing is shown and no result comes back. */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          FitnessOptions options) {
    }
}
