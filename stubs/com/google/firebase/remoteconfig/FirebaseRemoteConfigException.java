// Stand-in for Firebase Remote Config: no server is reached, so every value comes from the defaults
// the app sets (or the static default for a key it never set).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(@NonNull String detailMessage) { super(detailMessage); }
}
