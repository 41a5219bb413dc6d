// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.h.g;

/** The activity names by index (its short name): a. */
public final class o0 {
    public static final String[] a = {"in_vehicle", "biking", "on_foot", "still", "unknown", "tilting", "walking",
            "running", "aerobics", "badminton", "baseball", "basketball", "biathlon", "handbiking", "mountain_biking",
            "road_biking", "spinning", "stationary_biking", "utility_biking", "boxing", "calisthenics",
            "circuit_training", "cricket", "dancing", "elliptical", "fencing", "football.american",
            "football.australian", "football.soccer", "frisbee_disc", "gardening", "golf", "gymnastics"};

    private o0() {
    }
}
