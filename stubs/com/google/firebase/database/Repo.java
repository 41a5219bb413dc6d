// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not part of the SDK: one database's tree and its listeners. Writes change the tree at once; each
 * listener whose query's data changed hears about it on the main thread, as with the SDK.
 */
final class Repo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Object root;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        Map<String, Object> lastChildren;
        Object lastValue;
        boolean delivered;

        Registration(Query query, ValueEventListener v, ChildEventListener c, boolean once) {
            this.query = query;
            this.valueListener = v;
            this.childListener = c;
            this.once = once;
        }
    }

    // ---- the tree ----

    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return Values.copy(node);
    }

    void write(List<String> path, Object normalized) {
        synchronized (this) {
            root = put(root, path, 0, Values.copy(normalized));
        }
        dispatchChanges();
    }

    void update(List<String> base, Map<List<String>, Object> values) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> e : values.entrySet()) {
                List<String> path = new ArrayList<>(base);
                path.addAll(e.getKey());
                root = put(root, path, 0, Values.copy(e.getValue()));
            }
        }
        dispatchChanges();
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<>(Values.KEY_ORDER);
        String key = path.get(depth);
        Object child = put(map.get(key), path, depth + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    // ---- listeners ----

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, null, once);
        registrations.add(r);
        MAIN.post(() -> deliver(r));
    }

    void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener, false);
        r.lastChildren = new LinkedHashMap<>();
        registrations.add(r);
        MAIN.post(() -> deliver(r));
    }

    void remove(Object listener) {
        for (Registration r : registrations) {
            if (r.valueListener == listener || r.childListener == listener) registrations.remove(r);
        }
    }

    private void dispatchChanges() {
        for (Registration r : registrations) {
            if (r.delivered) MAIN.post(() -> deliver(r));
        }
    }

    /** Tells one listener its query's current data, if it changed since it last heard. */
    @SuppressWarnings("unchecked")
    private void deliver(Registration r) {
        if (!registrations.contains(r)) return;
        Object value = r.query.window(read(r.query.path));
        if (r.valueListener != null) {
            if (r.delivered && Objects.equals(value, r.lastValue)) return;
            r.delivered = true;
            r.lastValue = value;
            if (r.once) registrations.remove(r);
            r.valueListener.onDataChange(new DataSnapshot(r.query.getRef(), value));
            return;
        }
        r.delivered = true;
        Map<String, Object> now = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
        Map<String, Object> before = r.lastChildren;
        r.lastChildren = new LinkedHashMap<>(now);
        DatabaseReference ref = r.query.getRef();
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!now.containsKey(e.getKey())) r.childListener.onChildRemoved(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            DataSnapshot snap = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            if (!before.containsKey(e.getKey())) r.childListener.onChildAdded(snap, previous);
            else if (!Objects.equals(before.get(e.getKey()), e.getValue())) r.childListener.onChildChanged(snap, previous);
            previous = e.getKey();
        }
    }
}
