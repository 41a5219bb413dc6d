/*
 * Binds DialogPreRating's image, rating bar and two texts from its layout, and sets the close and
 * rate buttons to call the dialog's onClick. No reference to the dialog is kept after
 * construction.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;

import butterknife.internal.Utils;

public class DialogPreRating_ViewBinding implements Unbinder {
  public View closeView;

  public View rateView;

  /**
   * Each lookup throws if its id is missing or the view is of another type, so a layout lacking
   * any of these six ids fails during ButterKnife.bind in onCreateView.
   */
  public DialogPreRating_ViewBinding(DialogPreRating target, View source) {
    View view;
    target.imgRating = Utils.castView(Utils.findRequiredView(source, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
    target.mRatingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mPreRateTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
    target.mPreRateFeedback = Utils.castView(Utils.findRequiredView(source, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DialogPreRating_ViewBinding$CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DialogPreRating_ViewBinding$RateClickListener(target));
  }

  /** Nothing is released: the dialog keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
