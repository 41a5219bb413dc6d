// Stand-in for Firebase Auth: signed out; no sign-in method is offered here.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The sign-in state of the app. Nothing here can sign a user in, so the user stays null. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull public static FirebaseAuth getInstance() { return INSTANCE; }

    @Nullable public FirebaseUser getCurrentUser() { return currentUser; }

    public void signOut() { currentUser = null; }
}
