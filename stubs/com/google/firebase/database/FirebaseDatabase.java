// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A database, one per URL, whose tree lives in this process's memory. */
public class FirebaseDatabase {
    /** The URL of the default database when the app names none. */
    static final String DEFAULT_URL = "https://local-default-rtdb.firebaseio.com";

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    final String url;
    final Repo repo = new Repo();

    private FirebaseDatabase(String url) { this.url = url; }

    @NonNull public static FirebaseDatabase getInstance() { return getInstance(DEFAULT_URL); }

    @NonNull public static synchronized FirebaseDatabase getInstance(@NonNull String url) {
        String key = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        if (!key.startsWith("https://") && !key.startsWith("http://")) {
            throw new DatabaseException("Specified Database URL '" + url + "' is invalid.");
        }
        if (key.indexOf('/', key.indexOf("://") + 3) >= 0) {
            throw new DatabaseException("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                    + key.substring(key.indexOf('/', key.indexOf("://") + 3)));
        }
        FirebaseDatabase db = instances.get(key);
        if (db == null) {
            db = new FirebaseDatabase(key);
            instances.put(key, db);
        }
        return db;
    }

    @NonNull public static FirebaseDatabase getInstance(@NonNull FirebaseApp app) {
        String url = app.getOptions().getDatabaseUrl();
        return getInstance(url != null ? url : DEFAULT_URL);
    }

    @NonNull public static FirebaseDatabase getInstance(@NonNull FirebaseApp app, @NonNull String url) { return getInstance(url); }

    @NonNull public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<>()); }

    @NonNull public DatabaseReference getReference(@NonNull String path) { return getReference().child(path); }

    public void setPersistenceEnabled(boolean isEnabled) {}

    public void goOnline() {}

    public void goOffline() {}

    public void purgeOutstandingWrites() {}
}
