// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness;

/** The activity names a session can carry. */
public final class FitnessActivities {
    public static final String GYMNASTICS = "gymnastics";

    private FitnessActivities() {
    }
}
