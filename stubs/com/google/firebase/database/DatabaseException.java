// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseException extends RuntimeException {
    public DatabaseException(@NonNull String message) { super(message); }

    public DatabaseException(@NonNull String message, @NonNull Throwable cause) { super(message, cause); }
}
