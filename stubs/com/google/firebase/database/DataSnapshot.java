// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The data at a location when it was read. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object storedValue) {
        this.ref = ref;
        this.value = storedValue;
    }

    public boolean exists() { return value != null; }

    @Nullable public Object getValue() { return Values.toPlain(value); }

    @Nullable public Object getValue(boolean useExportFormat) { return getValue(); }

    @SuppressWarnings("unchecked")
    @Nullable public <T> T getValue(@NonNull Class<T> valueType) {
        return (T) Values.convert(Values.toPlain(value), valueType);
    }

    @SuppressWarnings("unchecked")
    @Nullable public <T> T getValue(@NonNull GenericTypeIndicator<T> t) {
        Type superclass = t.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + superclass);
        }
        return (T) Values.convert(Values.toPlain(value), ((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    @SuppressWarnings("unchecked")
    @NonNull public DataSnapshot child(@NonNull String path) {
        Object node = value;
        for (String key : DatabaseReference.split(path)) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public boolean hasChild(@NonNull String path) { return child(path).exists(); }

    public boolean hasChildren() { return value instanceof Map && !((Map<?, ?>) value).isEmpty(); }

    public long getChildrenCount() { return value instanceof Map ? ((Map<?, ?>) value).size() : 0; }

    /** The children, in the order of the query that read them (by key, unless ordered otherwise). */
    @SuppressWarnings("unchecked")
    @NonNull public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Nullable public String getKey() { return ref.getKey(); }

    @NonNull public DatabaseReference getRef() { return ref; }

    @Nullable public Object getPriority() { return null; }

    @NonNull @Override public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
