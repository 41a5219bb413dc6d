/*
 * Connects MyWorkoutActivity's three @BindView fields to views found in the given source view, and
 * sets them back to null on unbind. findRequiredViewAsType throws when a view is missing or has
 * the wrong type, naming the field in its message. unbind works once; a second call throws because
 * target is already null.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
    public MyWorkoutActivity target;

    public MyWorkoutActivity_ViewBinding(MyWorkoutActivity target, View source) {
        this.target = target;

        target.mRcWorkout = Utils.findRequiredViewAsType(source, R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
        target.mAddWorkout = Utils.findRequiredViewAsType(source, R.id.img_add_new_workout, "field 'mAddWorkout'", ImageView.class);
        target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        MyWorkoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcWorkout = null;
        target.mAddWorkout = null;
        target.mAdBanner = null;
    }
}
