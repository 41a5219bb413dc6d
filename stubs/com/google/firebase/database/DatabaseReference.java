// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A location in the tree, to listen to. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
    }

    private static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (part.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            out.add(part);
        }
        return out;
    }

    @NonNull public DatabaseReference child(@NonNull String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(split(pathString));
        return new DatabaseReference(database, p);
    }

    @NonNull public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.repo.addValueListener(path, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        // The listener is removed wherever it was added, because the listener set is not kept per
        // location; the SDK removes it only from this reference's location.
        database.repo.removeValueListener(listener);
    }
}
