// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location with an order and limits on its children. */
public class Query {
    enum Order { KEY, CHILD, VALUE }

    final FirebaseDatabase database;
    final List<String> path;
    final Order order;
    final List<String> orderPath;
    final int limitFirst;
    final int limitLast;

    Query(FirebaseDatabase database, List<String> path, Order order, List<String> orderPath, int limitFirst, int limitLast) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.order = order;
        this.orderPath = orderPath;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
    }

    @NonNull public DatabaseReference getRef() { return new DatabaseReference(database, path); }

    @NonNull public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.repo.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.repo.addValueListener(this, listener, true);
    }

    @NonNull public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.repo.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) { database.repo.remove(listener); }

    public void removeEventListener(@NonNull ChildEventListener listener) { database.repo.remove(listener); }

    /** The current data, at once (the tree is local). */
    @NonNull public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), window(database.repo.read(path))));
    }

    public void keepSynced(boolean keepSynced) {}

    @NonNull public Query orderByKey() { return new Query(database, path, Order.KEY, null, limitFirst, limitLast); }

    @NonNull public Query orderByValue() { return new Query(database, path, Order.VALUE, null, limitFirst, limitLast); }

    @NonNull public Query orderByChild(@NonNull String childPath) {
        return new Query(database, path, Order.CHILD, DatabaseReference.split(childPath), limitFirst, limitLast);
    }

    @NonNull public Query limitToFirst(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (limitLast > 0 || limitFirst > 0) throw new IllegalArgumentException("Can't call limitToFirst on query with previously set limit!");
        return new Query(database, path, order, orderPath, limit, 0);
    }

    @NonNull public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (limitLast > 0 || limitFirst > 0) throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        return new Query(database, path, order, orderPath, 0, limit);
    }

    /** The part of a location's value this query sees: its children in order, limited. */
    @SuppressWarnings("unchecked")
    Object window(Object value) {
        if (!(value instanceof Map)) return value;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (order == Order.VALUE || order == Order.CHILD) {
            entries.sort((a, b) -> {
                int c = Values.compareValues(sortValue(a.getValue()), sortValue(b.getValue()));
                return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        int from = 0, to = entries.size();
        if (limitFirst > 0) to = Math.min(to, limitFirst);
        if (limitLast > 0) from = Math.max(0, to - limitLast);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries.subList(from, to)) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    private Object sortValue(Object child) {
        if (order == Order.VALUE) return child;
        Object node = child;
        for (String key : orderPath) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }
}
