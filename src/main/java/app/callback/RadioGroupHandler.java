/*
 * Redraws a record bar chart when a radio button is checked, or switches the unit system on a
 * setup screen. Types 0 and 1 run the same steps, one on a RecordExerciseActivity and one on a
 * RecordFragment. The checked id picks one of three prepared entry lists to plot, sets the chart
 * title with the unit label, and points the marker at a matching stored value and caption. The old
 * data sets are then cleared, both y axes get the new ceiling, and the new data is set. Any other
 * type treats the target as a UserInfoSetupFragment.
 */
package app.callback;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordExerciseActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordFragment;
import ui.setup.UserInfoSetupFragment;

public final class RadioGroupHandler implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    /**
     * target must match type: a RecordExerciseActivity for 0, a RecordFragment for 1, and a
     * UserInfoSetupFragment otherwise. Any other pairing makes the cast in onCheckedChanged fail.
     */
    public RadioGroupHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0: {
                RecordExerciseActivity activity = (RecordExerciseActivity) target;
                BarDataSet set;
                // Three-way choice by id: radio_first plots entries as the one-rep-max series,
                // radio_third plots labels as the weight series, and any other id plots values as
                // the volume series.
                if (checkedId != R.id.radio_first) {
                    if (checkedId != R.id.radio_third) {
                        set = new BarDataSet(activity.values, activity.getString(R.string.volume));
                        ((TextView) activity.binding.chartTitle).setText(activity.getString(R.string.volume) + " " + activity.unitLabel);
                        // The marker is updated on every switch, so its value and caption belong
                        // to the series being drawn.
                        activity.marker.x = activity.maxValue;
                        activity.marker.label = activity.getString(R.string.max_volume);
                    } else {
                        set = new BarDataSet(activity.labels, activity.getString(R.string.weight));
                        ((TextView) activity.binding.chartTitle).setText(activity.getString(R.string.weight) + " " + activity.unitLabel);
                        activity.marker.x = activity.minValue;
                        activity.marker.label = activity.getString(R.string.max_weight);
                    }
                } else {
                    set = new BarDataSet(activity.entries, activity.getString(R.string.one_rm));
                    ((TextView) activity.binding.chartTitle).setText(activity.getString(R.string.one_rm) + " " + activity.unitLabel);
                    activity.marker.x = activity.sumValue;
                    activity.marker.label = activity.getString(R.string.best_1_rm);
                }
                BarData data = new BarData(set);
                // The axis ceiling is the data's highest value plus 10, so 42 gives 52. It comes from the new data
                // before the old data is cleared, and both axes get it so their scales match.
                float maxValue = data.getYMax() + 10;
                // clear the chart's old data before the new set goes in
                if (((BarChart) activity.binding.barChart).getData() != null) {
                    BarChart chart = (BarChart) activity.binding.barChart;
                    BarData fData = chart.getData();
                    if (fData.getDataSets() != null) {
                        // Emptying the old data's sets and notifying it removes the previous bars
                        // before setData attaches the new BarData object.
                        fData.getDataSets().clear();
                    }
                    fData.notifyDataChanged();
                    chart.invalidate();
                }
                ((BarChart) activity.binding.barChart).getAxisLeft().setAxisMaximum(maxValue);
                ((BarChart) activity.binding.barChart).getAxisRight().setAxisMaximum(maxValue);
                ((BarChart) activity.binding.barChart).setData(data);
                break;
            }
            case 1: {
                RecordFragment fragment = (RecordFragment) target;
                BarDataSet set;
                if (checkedId != R.id.radio_first) {
                    if (checkedId != R.id.radio_third) {
                        // Same three-way choice as the activity branch, reading the fragment's own
                        // lists, unit label and marker.
                        set = new BarDataSet(fragment.values, fragment.getString(R.string.volume));
                        ((TextView) fragment.binding.chartTitle).setText(fragment.getString(R.string.volume) + " " + fragment.unitLabel);
                        fragment.marker.x = fragment.maxValue;
                        fragment.marker.label = fragment.getString(R.string.max_volume);
                    } else {
                        set = new BarDataSet(fragment.labels, fragment.getString(R.string.weight));
                        ((TextView) fragment.binding.chartTitle).setText(fragment.getString(R.string.weight) + " " + fragment.unitLabel);
                        fragment.marker.x = fragment.minValue;
                        fragment.marker.label = fragment.getString(R.string.max_weight);
                    }
                } else {
                    set = new BarDataSet(fragment.entries, fragment.getString(R.string.one_rm));
                    ((TextView) fragment.binding.chartTitle).setText(fragment.getString(R.string.one_rm) + " " + fragment.unitLabel);
                    fragment.marker.x = fragment.sumValue;
                    fragment.marker.label = fragment.getString(R.string.best_1_rm);
                }
                BarData data = new BarData(set);
                // Same ceiling as the activity branch: the new data's highest value plus 10, read
                // before the old sets are cleared.
                float maxValue = data.getYMax() + 10;
                if (((BarChart) fragment.binding.barChart).getData() != null) {
                    BarChart chart = (BarChart) fragment.binding.barChart;
                    BarData fData = chart.getData();
                    if (fData.getDataSets() != null) {
                        fData.getDataSets().clear();
                    }
                    fData.notifyDataChanged();
                    chart.invalidate();
                }
                ((BarChart) fragment.binding.barChart).getAxisLeft().setAxisMaximum(maxValue);
                ((BarChart) fragment.binding.barChart).getAxisRight().setAxisMaximum(maxValue);
                ((BarChart) fragment.binding.barChart).setData(data);
                break;
            }
            default: {
                UserInfoSetupFragment fragment = (UserInfoSetupFragment) target;
                // Only the metric and imperial ids change the unit. Any other id leaves metric and
                // the view model value as they were, but applyUnitDefaults still runs.
                switch (checkedId) {
                    case R.id.radio_metric:
                        fragment.metric = true;
                        // The fragment's flag and the view model's metricUnit are set together so
                        // the two stay in step.
                        fragment.viewModel.metricUnit.setValue(true);
                        break;
                    case R.id.radio_imperial:
                        fragment.metric = false;
                        fragment.viewModel.metricUnit.setValue(false);
                        break;
                }
                fragment.applyUnitDefaults();
                break;
            }
        }
    }
}
