// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

import com.google.android.gms.fitness.data.DataType;

/** The fields of a type (its short name): a(type, i) = field i. */
public final class m {
    private m() {
    }

    public static c_2 a(DataType type, int index) {
        return type.c.get(index);
    }
}
