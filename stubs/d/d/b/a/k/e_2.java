// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

/** A task completion source (its short name): a = its task. */
public final class e_2<T> {
    public final o a = new o();
}
