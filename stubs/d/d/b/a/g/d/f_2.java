// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g.d;

import java.util.concurrent.TimeUnit;

/** A session (its short name), built by a_2: a and b = start and end (ms), c = name, d = id, e = description, f = activity. */
public final class f_2 {
    public final long start;
    public final long end;
    public final String name;
    public final String id;
    public final String description;
    public final int activity;

    public f_2(a_2 builder, Object unused) {
        start = builder.a;
        end = builder.b;
        name = builder.c;
        id = builder.d;
        description = builder.e;
        activity = builder.f;
    }

    /** The end time in this unit. */
    public long a(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public static final class a_2 {
        public long a;
        public long b;
        public String c;
        public String d;
        public String e;
        public int f;
    }
}
