// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.d.n;

/** Status conversion (its short name): a = the default status converter. */
public final class r {
    public static final b_2 a = new b_2();

    private r() {
    }

    public static final class b_2 {
    }
}
