/*
 * Fills PreviewActivity's annotated fields from its root view and resources, and clears them on
 * unbind. The constructor looks up each view by id and casts it to the field's type; the string
 * argument names the field so a missing or mistyped view can be reported. The int array for links
 * is read from resources through the view's context.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.gym.dumbbellworkout.R;

public class PreviewActivity_ViewBinding implements Unbinder {
	public PreviewActivity target;

	public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
		this.target = target;

		target.mDemoRc = Utils.findRequiredViewAsType(source, R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
		target.mBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
		target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
		target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
		target.mTotal = Utils.findRequiredViewAsType(source, R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
		target.mKcal = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mKcal'", TextView.class);
		target.mExecutionTime = Utils.findRequiredViewAsType(source, R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
		target.mMuscleFocus = Utils.findRequiredViewAsType(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
		target.mPlanLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mPlanLevel'", TextView.class);
		target.mX2Workout = Utils.findRequiredViewAsType(source, R.id.cb_x2_workout, "field 'mX2Workout'", CheckBox.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		// Resource arrays are read once here; unbind does not clear this field, only the view
		// fields.
		target.links = res.getIntArray(R.array.arr_exercise_link);
	}

	@Override
	public void unbind() {
		PreviewActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDemoRc = null;
		target.mBanner = null;
		target.mAppBarLayout = null;
		target.mAdBanner = null;
		target.mTotal = null;
		target.mKcal = null;
		target.mExecutionTime = null;
		target.mMuscleFocus = null;
		target.mPlanLevel = null;
		target.mX2Workout = null;
	}
}
