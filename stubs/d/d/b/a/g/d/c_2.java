// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

/** A Google Fit field (its short name): b_4 = the name, c = the format (1 int, 2 float), d_4 = optional. E = calories. */
public final class c_2 {
    public static final c_2 E = new c_2("calories", 2, false);
    public static final c_2 ACTIVITY = new c_2("activity", 1, false);

    public final String b_4;
    public final int c;
    public final Boolean d_4;

    private c_2(String name, int format, Boolean optional) {
        b_4 = name;
        c = format;
        d_4 = optional;
    }
}
