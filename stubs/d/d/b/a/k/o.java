// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.k;

import java.util.ArrayList;
import java.util.List;

/** A task (its short name): b_4 = its listener queue (a = add), d() = run the queued listeners if it has completed; it never completes here. */
public final class o {
    public final Queue b_4 = new Queue();

    public void d() {
    }

    public static final class Queue {
        public final List<Object> listeners = new ArrayList<>();

        public void a(Object listener) {
            listeners.add(listener);
        }
    }
}
