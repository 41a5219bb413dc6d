/*
 * Holds the time setup page's root layout and its two picker views, all fixed at construction.
 */
package app.prefs;

import android.view.View;
import android.widget.LinearLayout;

/** The reminder time setup page's views (fragment_time_setup): hour and minute pickers. */
public final class TimeBinding {
    public final LinearLayout root;
    /**
     * Plain View, so callers cast to the picker type they expect.
     */
    public final View hourPicker;
    public final View minutePicker;

    public TimeBinding(LinearLayout root, View hourPicker, View minutePicker, int unused) {
        this.root = root;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }
}
