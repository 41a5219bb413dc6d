// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

/** Subclass it, e.g. new GenericTypeIndicator<List<String>>() {}, to read a generic type. */
public abstract class GenericTypeIndicator<T> {}
