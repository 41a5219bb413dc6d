/*
 * Inflates the feedback layout and keeps its star bar and text field in binding. The submit button
 * gets an ActionClickListener of kind 15 that holds this dialog, and binding is public for code
 * holding the dialog to reach those views.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.gym.dumbbellworkout.R;

import app.ui.clicks.ActionClickListener;

/** Feedback for a rating below five stars: the stars and a text, logged on submit. */
public class RatingFeedbackDialog extends BaseDialogFragment {
    /**
     * Null until onCreateView runs; a fresh Binding replaces it each time the view is rebuilt.
     */
    public Binding binding;

    /** The dialog's views: the rating bar and the feedback text. */
    public static final class Binding {
        /**
         * Held as plain View, so readers cast to the widget type they expect.
         */
        public View ratingBar;
        public View feedbackInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating_feedback, container, false);
        binding = new Binding();
        binding.ratingBar = view.findViewById(R.id.feedback_stars);
        binding.feedbackInput = view.findViewById(R.id.feedback_input);
        view.findViewById(R.id.btn_submit_feedback).setOnClickListener(new ActionClickListener(this, 15));
        return view;
    }
}
