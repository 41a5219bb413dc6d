// Stand-in for Firebase Realtime Database: a tree of values kept in memory (no server), empty since
// nothing here writes to it; value listeners hear the data at their location on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Not part of the SDK: one database's tree (null while empty) and the delivery of its values. */
final class Repo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Object root;
    private final Set<ValueEventListener> listeners = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    /** The value at a path: a Map of children, a leaf value, or null when nothing is there. */
    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** As with the SDK, a new value listener hears the location's current data, on the main thread. */
    void addValueListener(List<String> path, ValueEventListener listener) {
        listeners.add(listener);
        // Each listener is called once here, when it is added; the SDK calls it again whenever the
        // data changes, which this tree never does.
        MAIN.post(() -> {
            if (listeners.contains(listener)) listener.onDataChange(new DataSnapshot(read(path)));
        });
    }

    /** A removed listener hears nothing more. */
    void removeValueListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
