/*
 * Groups the views of the workout-complete screen, set once when built. The screen fills the
 * calorie, title, set and duration texts and wires the share button and sync switch. adContainer
 * is the frame where InitStateCallback places the native ad, or which it hides when no ad loads.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/** The views of the workout-complete screen (DoneActivity) that it fills or listens to. */
public final class ActivityDoneBinding {
    public final View root;
    public final AdView adView;
    public final Button shareButton;
    public final FrameLayout adContainer;
    public final Switch syncSwitch;
    public final TextView caloriesText;
    public final TextView titleText;
    public final TextView setsText;
    public final TextView durationText;

    public ActivityDoneBinding(View root, AdView adView, Button shareButton, FrameLayout adContainer, Switch syncSwitch,
            TextView caloriesText, TextView titleText, TextView setsText, TextView durationText) {
        this.root = root;
        this.adView = adView;
        this.shareButton = shareButton;
        this.adContainer = adContainer;
        this.syncSwitch = syncSwitch;
        this.caloriesText = caloriesText;
        this.titleText = titleText;
        this.setsText = setsText;
        this.durationText = durationText;
    }
}
