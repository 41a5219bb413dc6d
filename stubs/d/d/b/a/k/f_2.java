// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** TaskExecutors (its short name): a = the main thread. */
public final class f_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private f_2() {
    }
}
