/*
 * Two callbacks a host implements to switch the sync on or off.
 */
package fitness;

/** Turns the fitness sync (Health Connect / Google Fit) on and off. */
public interface FitSyncListener {
    void enableFitSync();

    void disableFitSync();
}
