// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

import d.d.b.a.g.d.a_2;

/** The points of one data source, by the short names the app uses: a = create, c = the source, d = the points, e = their original sources. */
public final class DataSet {
    public final a_2 c;
    public final List<DataPoint> d = new ArrayList<>();
    public final List<a_2> e = new ArrayList<>();

    private DataSet(a_2 source) {
        c = source;
    }

    public static DataSet a(a_2 source) {
        return new DataSet(source);
    }
}
