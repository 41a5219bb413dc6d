/*
 * Stand-in for Firebase Performance Monitoring's RemoteConfigManager (com.google.firebase.perf.config;
 * Firebase Performance is not served here): only the two outcomes of its config fetch that
 * app/remoteconfig/RemoteConfigCallback forwards to. Nothing is fetched.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    /** When the last fetch started; a failed fetch clears it, so the next start fetches again. */
    public long lastFetchTime;
    /** Whether the last finished fetch activated new values. */
    public boolean activated;

    /** The fetch failed. */
    public static void a(RemoteConfigManager manager, Exception e) {
        manager.lastFetchTime = 0;
    }

    /** The fetch finished; the result says whether new values were activated. */
    public static void b(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }
}
