// Stand-in for Firebase Remote Config: no server is reached, so every value comes from the defaults
// the app sets (or the static default for a key it never set).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    @NonNull String asString();

    @NonNull byte[] asByteArray();

    boolean asBoolean() throws IllegalArgumentException;

    int getSource();
}
