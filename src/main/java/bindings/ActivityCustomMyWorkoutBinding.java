/*
 * Holds the custom plan editor's views as final fields, set once at construction, so the screen
 * can use its banner and exercise list without looking them up again.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/** The views of the custom plan editor (activity_custom_my_workout): its root, the banner and the list. */
public final class ActivityCustomMyWorkoutBinding {
    public final View root;
    public final AdView adView;
    public final RecyclerView recyclerView;

    public ActivityCustomMyWorkoutBinding(View root, AdView adView, RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }
}
