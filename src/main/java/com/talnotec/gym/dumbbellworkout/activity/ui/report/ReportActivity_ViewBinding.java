/*
 * Binds the report screen's views into a ReportActivity. The constructor looks up each required
 * view by id under the given root, checks its type and stores it in the activity's field, all in
 * one pass with no listeners. The first missing or wrongly typed view stops the constructor with
 * an exception, which leaves the later fields unset. So source must already hold the inflated
 * layout before this object is built.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    // The quoted text is used only in the exception message when the id is missing or the view is
    // not a LineChart. It names the target field so the failure points at the right place.
    target.mChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
    // The layout's view at chartCalories must really be a BarChart. Otherwise castView throws at
    // runtime, even though the code compiles.
    target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
    target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
    // From here to mCalories each lookup is a plain TextView. Every one of these ids must exist in
    // this screen's layout, or construction stops at that line.
    target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
    target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
    target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
    target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
    target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
    target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    // Only the native-ad container is stored. The shimmer view below is checked and dropped, so
    // this binding gives the activity no reference to it.
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Looked up and type-checked only; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The id adView is also looked up by the other screen bindings, so each layout has to define
    // its own view with that id.
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
