/*
 * Holds four plain View references, each null until a screen assigns it.
 */
package common;

import android.view.View;

/** The history screen's views (activity_history): calendar, progress bar, list and empty text. */
public final class HistoryViews {
    public View calendar;
    public View progress;
    public View recycler;
    public View emptyText;
}
