// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

import d.d.b.a.g.d.c_2;

/**
 * A Google Fit data type, with the members the app calls by their short names: m = the activity
 * segment type, p = calories expended; b_4 = the name, c = the fields.
 */
public final class DataType {
    public static final DataType m = new DataType("com.google.activity.segment",
            Collections.singletonList(c_2.ACTIVITY));
    public static final DataType p = new DataType("com.google.calories.expended",
            Collections.singletonList(c_2.E));

    public final String b_4;
    public final List<c_2> c;

    private DataType(String name, List<c_2> fields) {
        b_4 = name;
        c = fields;
    }

    @Override
    public String toString() {
        return b_4;
    }
}
