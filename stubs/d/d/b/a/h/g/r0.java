// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.h.g;

/** A value range (its short name): a to b. */
public final class r0 {
    public final double a;
    public final double b;

    public r0(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
