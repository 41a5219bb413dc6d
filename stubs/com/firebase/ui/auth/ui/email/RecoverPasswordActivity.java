// Stand-in for FirebaseUI Auth: no sign-in screen works here (Firebase Auth stays signed out); the
// classes the app refers to exist, and finish with the result they are given.
package com.firebase.ui.auth.ui.email;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.firebase.ui.auth.ui.HelperActivityBase;

/** Sends a password reset email. No account service is reachable here, so it ends as cancelled. */
public class RecoverPasswordActivity extends HelperActivityBase {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish(Activity.RESULT_CANCELED, null);
    }
}
