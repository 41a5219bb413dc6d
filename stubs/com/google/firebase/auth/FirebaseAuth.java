// Stand-in for Firebase Auth: signed out, unless a test signs a user in through FirebaseAuthStandIn.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The sign-in state of the app. No sign-in method is offered: only a test can sign a user in. */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull public static FirebaseAuth getInstance() { return INSTANCE; }

    @NonNull public static FirebaseAuth getInstance(@NonNull FirebaseApp app) { return INSTANCE; }

    @Nullable public FirebaseUser getCurrentUser() { return currentUser; }

    public void signOut() { setUser(null); }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        // As with the SDK, a new listener hears the current state once.
        MAIN.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) { listeners.remove(listener); }

    void setUser(@Nullable FirebaseUser user) {
        FirebaseUser before = currentUser;
        currentUser = user;
        if (before != user) {
            for (AuthStateListener l : listeners) MAIN.post(() -> l.onAuthStateChanged(this));
        }
    }
}
