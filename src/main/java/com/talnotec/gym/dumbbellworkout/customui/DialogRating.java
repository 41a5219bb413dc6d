/*
 * Shows a feedback dialog with a five-star rating bar and a text box, and logs an analytics event
 * when it appears. When the submit button is pressed, it logs a second event carrying the rating
 * and the text. The submit button reaches closeFeedback through SubmitClickListener, which
 * DialogRating_ViewBinding attaches, and the dialog then dismisses itself.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;

public class DialogRating extends DialogFragment {

	@BindView(R.id.edtFeedBack)
	public EditText edtFeedback;
	@BindView(R.id.ratingBar)
	public CustomRatingBar mRatingBar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment object alive across configuration changes; onDestroyView checks this
		// flag.
		setRetainInstance(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_feedback, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		FirebaseAnalytics.getInstance(requireContext()).logEvent("scr_rating_feedback", new Bundle());
		mRatingBar.setStars(0.0f);
		mRatingBar.setCanChange(true);
		mRatingBar.setMax(5);
		mRatingBar.setStep(true);
	}

	@Override
	public final void onDestroyView() {
		// Clearing the dismiss message stops the retained dialog's view teardown from dismissing
		// it during a configuration change.
		if (getDialog() != null && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}
	
	@Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with wrapped height; the transparent window background lets the layout's
            // own background show at the edges.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
	
	@OnClick()
	public void closeFeedback() {
		Bundle params = new Bundle();
		// The star count is truncated, so 3.5 stars is logged as 3.
		params.putInt("RATE", (int)mRatingBar.getStars());
		params.putString("Feedback", edtFeedback.getText().toString());
		FirebaseAnalytics.getInstance(requireContext()).logEvent("click_submit_scr_rating_feedback", params);
		dismiss();
	}
}
