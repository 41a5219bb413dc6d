// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

import java.util.concurrent.Executor;

/** A success listener on its executor (its short name). */
public final class k {
    public k(Executor executor, c_2<?> listener) {
    }
}
