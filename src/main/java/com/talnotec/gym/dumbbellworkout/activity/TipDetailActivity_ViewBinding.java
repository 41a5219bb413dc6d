/*
 * Connects TipDetailActivity's four view fields to views in a given root, looking each one up by
 * id and type, and clears them again on unbind.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
  public TipDetailActivity target;

  public TipDetailActivity_ViewBinding(TipDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with the quoted field name in its message when
    // the id is missing or the view has another type.
    target.mTipDemo = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'mTipDemo'", ImageView.class);
    target.mTipTitle = Utils.findRequiredViewAsType(source, R.id.txt_tip_title, "field 'mTipTitle'", TextView.class);
    target.mTipContent = Utils.findRequiredViewAsType(source, R.id.txt_tip_content, "field 'mTipContent'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    TipDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipDemo = null;
    target.mTipTitle = null;
    target.mTipContent = null;
    target.mAdBanner = null;
  }
}
