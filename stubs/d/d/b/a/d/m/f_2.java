// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.d.m;

import d.d.b.a.d.n.c0;

/** A pending result (its short name): a(listener); it never completes here. */
public final class f_2 {
    public void a(c0 listener) {
    }
}
