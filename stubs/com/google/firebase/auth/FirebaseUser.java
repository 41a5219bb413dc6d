// Stand-in for Firebase Auth: signed out; no sign-in method is offered here.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** The signed-in user. */
public abstract class FirebaseUser {
    @NonNull public abstract String getUid();
}
