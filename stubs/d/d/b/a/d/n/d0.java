// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.d.n;

/** A result to void converter (its short name). */
public final class d0 {
}
