// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** The default database, whose tree lives in this process's memory. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Repo repo = new Repo();

    private FirebaseDatabase() {}

    @NonNull public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    @NonNull public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<>()); }
}
