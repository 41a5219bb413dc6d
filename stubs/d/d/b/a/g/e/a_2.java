// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.e;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

import d.d.b.a.g.d.f_2;

/** A session insert request (its short name), built by a_3: a = the session, b_4 = data sets, c = aggregate points, d_4 = their sources; a(point) checks a point. */
public final class a_2 {
    public final f_2 session;
    public final List<DataSet> dataSets;

    public a_2(a_3 builder, Object unused) {
        session = builder.a;
        dataSets = builder.b_4;
    }

    public static final class a_3 {
        public f_2 a;
        public final List<DataSet> b_4 = new ArrayList<>();
        public final List<DataPoint> c = new ArrayList<>();
        public final List<d.d.b.a.g.d.a_2> d_4 = new ArrayList<>();

        /** A point must lie within the session. */
        public void a(DataPoint point) {
            long startMs = point.d / 1000000L;
            long endMs = point.c / 1000000L;
            if (startMs < a.start || endMs > a.end) {
                throw new IllegalStateException("Data point outside the session");
            }
        }
    }
}
