/*
 * Bundles the preview screen's root view and twelve other views, all set once in the constructor
 * and never reassigned. Only root is typed as View, so readers cast the others to the view class
 * they expect.
 */
package databinding;

import android.view.View;

/** The views of the day preview screen (PreviewActivity), in the order the screen finds them. */
public final class FragmentExerciseBinding {
    public final View root;
    public final Object adView;
    public final Object appBar;
    public final Object startButton;
    public final Object content;
    public final Object headerImage;
    public final Object progressBar;
    public final Object exerciseCountText;
    public final Object caloriesText;
    public final Object dayText;
    public final Object resumeText;
    public final Object progressText;
    public final Object durationText;

    /**
     * Every view parameter after root has type Object, so swapping two arguments still compiles;
     * the order must match the fields exactly, or the screen reads the wrong view.
     */
    public FragmentExerciseBinding(View root, Object adView, Object appBar, Object startButton, Object content,
            Object headerImage, Object progressBar, Object exerciseCountText, Object caloriesText, Object dayText,
            Object resumeText, Object progressText, Object durationText) {
        this.root = root;
        this.adView = adView;
        this.appBar = appBar;
        this.startButton = startButton;
        this.content = content;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.exerciseCountText = exerciseCountText;
        this.caloriesText = caloriesText;
        this.dayText = dayText;
        this.resumeText = resumeText;
        this.progressText = progressText;
        this.durationText = durationText;
    }
}
