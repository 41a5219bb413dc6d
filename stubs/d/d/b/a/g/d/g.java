// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

/** A field's value (its short name): b_4 = the format, c = whether it is set, d = the float value, c() = the int value. */
public final class g {
    public final int b_4;
    public boolean c;
    public float d;
    public int intValue;

    public g(int format) {
        b_4 = format;
    }

    public int c() {
        return intValue;
    }
}
