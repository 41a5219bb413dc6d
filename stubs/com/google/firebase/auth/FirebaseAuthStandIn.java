// Stand-in for Firebase Auth: signed out, unless a test signs a user in through FirebaseAuthStandIn.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/** Not part of the SDK: the test hook that signs a user in. Nothing in the app calls it. */
@VisibleForTesting
public final class FirebaseAuthStandIn {
    private FirebaseAuthStandIn() {}

    /** Signs in a user with this uid (an email account when email is given, else anonymous). */
    @NonNull
    public static FirebaseUser signIn(@NonNull String uid, @Nullable String email, @Nullable String displayName) {
        if (uid.isEmpty()) throw new IllegalArgumentException("uid must not be empty");
        FirebaseUser user = new User(uid, email, displayName);
        FirebaseAuth.getInstance().setUser(user);
        return user;
    }

    private static final class User extends FirebaseUser {
        private final String uid, email, displayName;

        User(String uid, String email, String displayName) {
            this.uid = uid;
            this.email = email;
            this.displayName = displayName;
        }

        @NonNull @Override public String getUid() { return uid; }

        @Nullable @Override public String getEmail() { return email; }

        @Nullable @Override public String getDisplayName() { return displayName; }

        @Nullable @Override public String getPhoneNumber() { return null; }

        @Nullable @Override public Uri getPhotoUrl() { return null; }

        @Override public boolean isAnonymous() { return email == null; }

        @NonNull @Override public String getProviderId() { return "firebase"; }
    }
}
