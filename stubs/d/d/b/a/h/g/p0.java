// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.h.g;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Data point checks (its short name): g = fields that may be left unset, h = value ranges (b by field, a by type then field). */
public final class p0 {
    public static final Set<String> g = Collections.emptySet();
    public static final Ranges h = new Ranges();

    private p0() {
    }

    public static final class Ranges {
        public final Map<String, Map<String, r0>> a = new HashMap<>();
        public final Map<String, r0> b = new HashMap<>();

        Ranges() {
            b.put("calories", new r0(0, 1.0E7));
        }
    }
}
