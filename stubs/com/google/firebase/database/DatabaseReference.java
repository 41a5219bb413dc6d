// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the tree: read it, write it, listen to it. */
public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref);
    }

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, Order.KEY, null, 0, 0);
    }

    static void validateKey(String key) {
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]/\\u0000-\\u001F\\u007F].*")) {
            throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }

    static List<String> split(String path) {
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

    /** A child under a new key that sorts after every key pushed before it. */
    @NonNull public DatabaseReference push() {
        char[] id = new char[20];
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastPushTime;
            lastPushTime = now;
            for (int i = 7; i >= 0; i--) {
                id[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            if (!sameTime) {
                for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
            } else {
                int i = 11;
                while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
                if (i >= 0) lastRandom[i]++;
            }
            for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return child(new String(id));
    }

    @NonNull public Task<Void> setValue(@Nullable Object value) {
        database.repo.write(path, Values.normalize(value));
        return Tasks.forResult(null);
    }

    public void setValue(@Nullable Object value, @Nullable CompletionListener listener) {
        setValue(value);
        if (listener != null) listener.onComplete(null, this);
    }

    /** Writes each entry (its key may be a path below this location) in one step. */
    @NonNull public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) values.put(split(e.getKey()), Values.normalize(e.getValue()));
        database.repo.update(path, values);
        return Tasks.forResult(null);
    }

    public void updateChildren(@NonNull Map<String, Object> update, @Nullable CompletionListener listener) {
        updateChildren(update);
        if (listener != null) listener.onComplete(null, this);
    }

    @NonNull public Task<Void> removeValue() { return setValue(null); }

    public void removeValue(@Nullable CompletionListener listener) { setValue(null, listener); }

    @Nullable public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    @Nullable public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    @NonNull public DatabaseReference getRoot() { return new DatabaseReference(database, new ArrayList<>()); }

    @NonNull public FirebaseDatabase getDatabase() { return database; }

    @Override public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).database == database
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override public int hashCode() { return Arrays.hashCode(new Object[]{database, path}); }

    @NonNull @Override public String toString() { return database.url + "/" + String.join("/", path); }
}
