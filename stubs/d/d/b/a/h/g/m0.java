// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.h.g;

import d.d.b.a.d.m.e_2;

/** The insert-session call (its short name). */
public final class m0 {
    public m0(e_2 client, d.d.b.a.g.e.a_2 request) {
    }
}
