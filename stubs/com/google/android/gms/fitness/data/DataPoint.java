// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import d.d.b.a.g.d.a_2;
import d.d.b.a.g.d.g;

/**
 * One reading, by the short names the app uses: b_4 = its source, d and c = its start and end
 * (ns), e = its values (one per field of the type), a(i) = value i, c() = its original source.
 */
public final class DataPoint {
    public final a_2 b_4;
    public long d;
    public long c;
    public final g[] e;

    public DataPoint(a_2 source) {
        b_4 = source;
        e = new g[source.b_4.c.size()];
        for (int i = 0; i < e.length; i++) {
            e[i] = new g(source.b_4.c.get(i).c);
        }
    }

    public g a(int index) {
        return e[index];
    }

    public a_2 c() {
        return null;
    }
}
