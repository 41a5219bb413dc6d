// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseException extends RuntimeException {
    public DatabaseException(@NonNull String message) { super(message); }
}
