/*
 * Public holders for four home screen views, filled in by the screen that inflates them.
 */
package layouts;

import android.view.View;

/** The home screen's views (fragment_home): calorie tile and button, category list, calorie text. */
public final class HomeViews {
    public View frameLayout;
    public View constraintLayout;
    public View recycler;
    public View textView;
}
