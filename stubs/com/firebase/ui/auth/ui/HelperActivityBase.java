// Stand-in for FirebaseUI Auth: no sign-in screen works here (Firebase Auth stays signed out); the
// classes the app refers to exist, and finish with the result they are given.
package com.firebase.ui.auth.ui;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the FirebaseUI screens. */
public abstract class HelperActivityBase extends AppCompatActivity {
    /** Ends the screen with this result for the caller. */
    public void finish(int resultCode, @Nullable Intent intent) {
        setResult(resultCode, intent);
        finish();
    }
}
