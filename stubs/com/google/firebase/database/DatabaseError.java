// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** An error the database reports to a listener; the in-memory tree never fails, so none is made. */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) { this.message = message; }

    @NonNull public String getMessage() { return message; }
}
