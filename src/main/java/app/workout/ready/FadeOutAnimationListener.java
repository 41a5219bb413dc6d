/*
 * Chains the second half of a countdown digit's animation. When the drop-in translation ends, it
 * starts the given alpha fade on the ReadyFragment's countdown text, which it reaches through the
 * timer's target.
 */
package app.workout.ready;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final AlphaAnimation fadeAnimation;
    public final WorkoutCountdownTimer timer;

    public FadeOutAnimationListener(WorkoutCountdownTimer workoutCountdownTimer, AlphaAnimation alphaAnimation) {
        this.timer = workoutCountdownTimer;
        this.fadeAnimation = alphaAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The target cast holds only for timers built on a ReadyFragment, and the finished
        // translation is cleared before the fade starts.
        WorkoutCountdownTimer workoutCountdownTimer = this.timer;
        ((ReadyFragment) workoutCountdownTimer.target).binding.countdownText.clearAnimation();
        ((ReadyFragment) workoutCountdownTimer.target).binding.countdownText.startAnimation(this.fadeAnimation);
        // Fill-after keeps the text at the fade's end alpha of 0 until the next digit clears the
        // animation.
        this.fadeAnimation.setFillAfter(true);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
