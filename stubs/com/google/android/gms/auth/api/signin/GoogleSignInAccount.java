// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account; none exists here. */
public final class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
