/*
 * Holds the history screen's views, set once when built. The screen switches the progress bar,
 * list and empty text as data loads; only root is typed narrower than View.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;

/** The history fragment's views (fragment_history): banner, calendar, progress bar, list and empty text. */
public final class HistoryFragmentViews {
    public final RelativeLayout root;
    public final View adView;
    public final View calendar;
    public final View progress;
    public final View recycler;
    public final View emptyText;

    public HistoryFragmentViews(RelativeLayout root, View adView, View calendar, View progress, View recycler, View emptyText) {
        this.root = root;
        this.adView = adView;
        this.calendar = calendar;
        this.progress = progress;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }
}
