/*
 * Wraps the platform RatingBar in star-named methods. The constructor fixes five stars in whole
 * steps. setStep switches between whole and tenth steps, and setCanChange locks or unlocks the
 * bar. The star listener is adapted onto the platform rating listener, so callers hear this bar
 * and the new rating.
 */
package com.talnotec.gym.dumbbellworkout.admodule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A five-star rating bar; getStars is the rating given. */
public class CustomRatingBar extends RatingBar {
    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }

    public float getStars() {
        return getRating();
    }

    /** Hears the stars the user sets. */
    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar, float stars);
    }

    public void setStars(float stars) {
        setRating(stars);
    }

    /** Whether the user may change the stars. */
    public void setCanChange(boolean canChange) {
        setIsIndicator(!canChange);
    }

    /** Whole stars only when step is true. */
    public void setStep(boolean step) {
        setStepSize(step ? 1f : 0.1f);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        // The fromUser flag is dropped, so the listener also hears ratings set through setStars.
        // Each call replaces any listener set before.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onStarChange(this, rating));
    }
}
