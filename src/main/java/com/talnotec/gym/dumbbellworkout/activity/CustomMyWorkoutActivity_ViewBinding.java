/*
 * Connects CustomMyWorkoutActivity to its layout. The constructor looks up the list and the ad
 * banner by id inside source, checks each view's type and stores it in the activity's matching
 * public field, keeping the activity in target.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
  public CustomMyWorkoutActivity target;

  public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
    this.target = target;

    // If either id is absent from source or has the wrong view type, the lookup fails with a
    // message naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  /** Nothing is released: the screen keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
