/*
 * Holds the exercise detail views in mutable fields with no constructor; every field stays null
 * until the screen assigns it.
 */
package bindings;

/**
 * The views of the exercise detail screen: its texts (content), the native ad's frame (adContainer,
 * which the ad listeners read as adFrame), the tabs and the pager.
 */
public final class ExerciseDetailBinding {
    public ContentBinding content;
    public Object adContainer;
    public Object adFrame;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public androidx.viewpager.widget.ViewPager viewPager;
}
