/*
 * Binds the exercise record screen into a RecordExerciseActivity: a bar chart, a record list, a
 * radio group with three chart-type buttons, a title, a no-record message, the view at ns_record
 * and the native-ad slot. Every lookup is by id under the root and throws on a missing or mistyped
 * view. The shimmer view is checked only. No listeners are set here, so this binding does nothing
 * when the radio selection changes.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.gym.dumbbellworkout.R;

public class RecordExerciseActivity_ViewBinding implements Unbinder {
  public RecordExerciseActivity_ViewBinding(RecordExerciseActivity target, View source) {
    target.mRecordChart = Utils.castView(Utils.findRequiredView(source, R.id.chartRecord, "field 'mRecordChart'"), R.id.chartRecord, "field 'mRecordChart'", BarChart.class);
    target.rcRecord = Utils.castView(Utils.findRequiredView(source, R.id.rcRecord, "field 'rcRecord'"), R.id.rcRecord, "field 'rcRecord'", RecyclerView.class);
    // The group and each of its three buttons are bound separately. This lets the activity read or
    // set one particular button directly as well as the group.
    target.rgRecordType = Utils.castView(Utils.findRequiredView(source, R.id.rgRecordChartType, "field 'rgRecordType'"), R.id.rgRecordChartType, "field 'rgRecordType'", RadioGroup.class);
    target.rdMaxVolume = Utils.castView(Utils.findRequiredView(source, R.id.rdMaxVolume, "field 'rdMaxVolume'"), R.id.rdMaxVolume, "field 'rdMaxVolume'", RadioButton.class);
    target.rdMaxWeight = Utils.castView(Utils.findRequiredView(source, R.id.rdMaxWeight, "field 'rdMaxWeight'"), R.id.rdMaxWeight, "field 'rdMaxWeight'", RadioButton.class);
    target.rdBest1RM = Utils.castView(Utils.findRequiredView(source, R.id.rdBest1RM, "field 'rdBest1RM'"), R.id.rdBest1RM, "field 'rdBest1RM'", RadioButton.class);
    target.mRecordChartTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_record_title, "field 'mRecordChartTitle'"), R.id.txt_record_title, "field 'mRecordChartTitle'", TextView.class);
    // The no-record text and the list are held as independent views, so the activity can show
    // either one.
    target.tvNoRecord = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_record, "field 'tvNoRecord'"), R.id.txt_no_record, "field 'tvNoRecord'", TextView.class);
    // nsRecord is stored as a plain View without castView, so any view type at this id is
    // accepted.
    target.nsRecord = Utils.findRequiredView(source, R.id.ns_record, "field 'nsRecord'");
    // The shimmer lookup below still fails construction if its id is missing, even though nothing
    // keeps the result.
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Looked up and type-checked only; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
