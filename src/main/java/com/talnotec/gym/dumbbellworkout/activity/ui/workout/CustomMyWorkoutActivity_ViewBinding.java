/*
 * Binds the custom workout screen by finding the RecyclerView and banner AdView under the given
 * root and storing them in a CustomMyWorkoutActivity. It throws if either id is absent or holds
 * another view type, and sets no listeners.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
  public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
