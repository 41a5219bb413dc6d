/*
 * Shows a five-star bar starting at rating and keeps rating in step with every change the user
 * makes. Both buttons get an ActionClickListener of kind 14 that holds this dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.talnotec.gym.dumbbellworkout.R;

import app.ui.clicks.ActionClickListener;

/** Asks for a star rating first: five stars go to the store, fewer to the feedback dialog. */
public class PreRatingDialog extends BaseDialogFragment {
    /**
     * Whole stars, 5 by default. The bar is set from it when the view is built, so setting it
     * before the dialog shows preselects the stars.
     */
    public int rating = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pre_rating, container, false);
        RatingBar stars = view.findViewById(R.id.pre_rating_stars);
        stars.setRating(rating);
        // The cast truncates a fractional value, so 3.5 stars is kept as 3.
        stars.setOnRatingBarChangeListener((bar, value, fromUser) -> rating = (int) value);
        view.findViewById(R.id.btn_rate).setOnClickListener(new ActionClickListener(this, 14));
        view.findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 14));
        return view;
    }
}
