// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
