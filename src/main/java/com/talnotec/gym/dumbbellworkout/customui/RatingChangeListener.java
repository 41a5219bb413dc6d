/*
 * Adapts CustomRatingBar's star callback to DialogPreRating by storing the stars, cut to an int,
 * in the dialog's mRate field.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;

/**
 * The stars of DialogPreRating: the chosen number becomes the rate that Rate acts on.
 */
public final class RatingChangeListener implements CustomRatingBar.OnStarChangeListener {
    private final DialogPreRating dialog;

    public RatingChangeListener(DialogPreRating dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStarChange(CustomRatingBar ratingBar, float stars) {
        // The cast truncates, so 3.7 becomes 3; whole-star steps give exact values.
        dialog.mRate = (int) stars;
    }
}
