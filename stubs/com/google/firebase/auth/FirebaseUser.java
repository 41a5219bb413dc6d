// Stand-in for Firebase Auth: signed out, unless a test signs a user in through FirebaseAuthStandIn.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The signed-in user. */
public abstract class FirebaseUser {
    @NonNull public abstract String getUid();

    @Nullable public abstract String getEmail();

    @Nullable public abstract String getDisplayName();

    @Nullable public abstract String getPhoneNumber();

    @Nullable public abstract Uri getPhotoUrl();

    public abstract boolean isAnonymous();

    @NonNull public abstract String getProviderId();
}
