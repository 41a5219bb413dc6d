// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.d.b.a.d.m.e_2;

/** Fitness (its short name): a(activity, account) = the sessions client, whose g is its API client. */
public final class a_2 {
    public final e_2 g = new e_2();

    private a_2() {
    }

    public static a_2 a(Activity activity, GoogleSignInAccount account) {
        return new a_2();
    }
}
