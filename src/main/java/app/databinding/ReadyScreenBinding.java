/*
 * Gathers every view of the exercise screen into final fields, set once by the constructor, so the
 * screen and its listeners share one set of references. Because countdownText and repsText are the
 * very same objects as readyContainer and buttonDescription1, a change made through either name
 * shows on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

/**
 * The views of the exercise screen (ReadyFragment), in the order it finds them; its listeners also
 * read the "get ready" text as countdownText and the reps label as repsText.
 */
public final class ReadyScreenBinding {
    public final View root;
    public final Switch autoNextSwitch;
    public final TextView buttonDescription;
    public final TextView buttonDescription1;
    public final ImageView doneButton;
    public final ImageView nextButton;
    public final ImageView pauseButton;
    public final ImageView previousButton;
    public final ImageView rotationButton;
    public final ImageView settingsButton;
    /**
     * repsDoneButton is a LinearLayout, not an ImageView, so handlers that treat the buttons alike
     * must not cast it as one.
     */
    public final LinearLayout repsDoneButton;
    public final ProgressBar progressBar;
    public final TextView addTimeButton;
    public final TextView readyContainer;
    public final TextView exerciseName;
    public final TextView speedText;
    public final TextView countText;
    public final TextView weightText;
    public final CustomVideoView videoView;
    public final TextView countdownText;
    public final TextView repsText;

    /**
     * The arguments must come in this exact order; several share the type TextView or ImageView,
     * so a swap still compiles but binds the wrong view.
     */
    public ReadyScreenBinding(View root, Switch autoNextSwitch, TextView buttonDescription,
            TextView buttonDescription1, ImageView doneButton, ImageView nextButton, ImageView pauseButton,
            ImageView previousButton, ImageView rotationButton, ImageView settingsButton, LinearLayout repsDoneButton,
            ProgressBar progressBar, TextView addTimeButton, TextView readyContainer, TextView exerciseName,
            TextView speedText, TextView countText, TextView weightText, CustomVideoView videoView) {
        this.root = root;
        this.autoNextSwitch = autoNextSwitch;
        this.buttonDescription = buttonDescription;
        this.buttonDescription1 = buttonDescription1;
        this.doneButton = doneButton;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.previousButton = previousButton;
        this.rotationButton = rotationButton;
        this.settingsButton = settingsButton;
        this.repsDoneButton = repsDoneButton;
        this.progressBar = progressBar;
        this.addTimeButton = addTimeButton;
        this.readyContainer = readyContainer;
        this.exerciseName = exerciseName;
        this.speedText = speedText;
        this.countText = countText;
        this.weightText = weightText;
        this.videoView = videoView;
        // These two take no arguments of their own and reuse views passed above, so nineteen views
        // fill twenty-one fields.
        this.countdownText = readyContainer;
        this.repsText = buttonDescription1;
    }
}
