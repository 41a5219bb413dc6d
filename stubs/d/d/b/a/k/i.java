// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

import java.util.concurrent.Executor;

/** A failure listener on its executor (its short name). */
public final class i {
    public i(Executor executor, b_2 listener) {
    }
}
