// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

import com.google.android.gms.fitness.data.DataType;

/** The known data types by name (its short name): a(name), null when unknown. */
public final class s {
    private s() {
    }

    public static DataType a(String name) {
        if (DataType.p.b_4.equals(name)) {
            return DataType.p;
        }
        return DataType.m.b_4.equals(name) ? DataType.m : null;
    }
}
