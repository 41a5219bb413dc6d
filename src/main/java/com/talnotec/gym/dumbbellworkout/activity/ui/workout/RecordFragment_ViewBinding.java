/*
 * Binds the record views of a RecordFragment: the bar chart, the radio group with its three
 * chart-type buttons, and the title text, each found under the given root and type-checked. It
 * uses the same ids as RecordExerciseActivity_ViewBinding but leaves out the list, no-record text,
 * ns_record and ad views. The fragment's layout therefore needs only these six ids.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.gym.dumbbellworkout.R;

public class RecordFragment_ViewBinding implements Unbinder {
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    // source must be the fragment's inflated root. Views outside it are not found, and the
    // constructor then throws.
    target.mRecordChart = Utils.castView(Utils.findRequiredView(source, R.id.chartRecord, "field 'mRecordChart'"), R.id.chartRecord, "field 'mRecordChart'", BarChart.class);
    target.rgRecordType = Utils.castView(Utils.findRequiredView(source, R.id.rgRecordChartType, "field 'rgRecordType'"), R.id.rgRecordChartType, "field 'rgRecordType'", RadioGroup.class);
    target.rdMaxVolume = Utils.castView(Utils.findRequiredView(source, R.id.rdMaxVolume, "field 'rdMaxVolume'"), R.id.rdMaxVolume, "field 'rdMaxVolume'", RadioButton.class);
    target.rdMaxWeight = Utils.castView(Utils.findRequiredView(source, R.id.rdMaxWeight, "field 'rdMaxWeight'"), R.id.rdMaxWeight, "field 'rdMaxWeight'", RadioButton.class);
    target.rdBest1RM = Utils.castView(Utils.findRequiredView(source, R.id.rdBest1RM, "field 'rdBest1RM'"), R.id.rdBest1RM, "field 'rdBest1RM'", RadioButton.class);
    target.mRecordChartTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_record_title, "field 'mRecordChartTitle'"), R.id.txt_record_title, "field 'mRecordChartTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
