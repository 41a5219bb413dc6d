// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.d.m;

import d.d.b.a.h.g.m0;

/** A Google API client (its short name): a(call) queues a call; with no account it never runs. */
public final class e_2 {
    public f_2 a(m0 call) {
        return new f_2();
    }
}
