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
}
