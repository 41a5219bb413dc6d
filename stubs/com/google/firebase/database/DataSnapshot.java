// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

/** The data at a location when it was read. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object storedValue) { this.value = storedValue; }

    public long getChildrenCount() { return value instanceof java.util.Map ? ((java.util.Map<?, ?>) value).size() : 0; }
}
