// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

import com.google.android.gms.fitness.data.DataType;

/** A data source (its short name): b_4 = its type, i = its stream id; built by a_3 (a type, b kind, c name, e app). */
public final class a_2 {
    public final DataType b_4;
    public final String i;

    public a_2(a_3 builder, Object unused) {
        b_4 = builder.a;
        i = builder.b + ":" + builder.a.b_4 + ":" + (builder.e == null ? "" : builder.e.packageName) + ":" + builder.c;
    }

    public static final class a_3 {
        public DataType a;
        public int b = -1;
        public String c = "";
        public k e;
    }
}
