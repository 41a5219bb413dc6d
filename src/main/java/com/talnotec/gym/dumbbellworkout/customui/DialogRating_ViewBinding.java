/*
 * Binds DialogRating's text box and rating bar from the inflated view and routes the submit
 * button's clicks to closeFeedback through SubmitClickListener.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;

import butterknife.internal.Utils;

public class DialogRating_ViewBinding implements Unbinder {

    public View viewSubmit;

    public DialogRating_ViewBinding(DialogRating target, View source) {
        // findRequiredView throws if the layout lacks the id, naming the field in its message, so
        // a missing view fails here at bind time.
        target.edtFeedback = Utils.castView(Utils.findRequiredView(source, R.id.edtFeedBack, "field 'edtFeedback'"), R.id.edtFeedBack, "field 'edtFeedback'", EditText.class);
        target.mRatingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        viewSubmit = Utils.findRequiredView(source, R.id.btnSubmitRate, "method 'closeFeedback'");
        viewSubmit.setOnClickListener(new SubmitClickListener(target));
    }

    /** Nothing is released: the dialog keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
