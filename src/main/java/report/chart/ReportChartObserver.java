/*
 * Takes each list delivered to the observer and turns it into one part of the report screen,
 * chosen by chartType. History items become either a daily calories bar chart or the workout
 * count, calorie and duration totals. User weight records become a weight line chart plus text for
 * the lowest, highest and current weight. Each update works from the whole list it receives. The
 * element type of the list must match the chart type, because it is cast without any check.
 */
package report.chart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.UserObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class ReportChartObserver implements Observer {
    // 0: weight line chart, 1: workout totals, anything else: daily calories bar chart
    public final int chartType;
    /**
     * Every view and setting is reached through this activity's binding and settings fields.
     */
    public final ReportActivity activity;

    public ReportChartObserver(ReportActivity reportActivity, int chartType) {
        this.chartType = chartType;
        this.activity = reportActivity;
    }

    @Override
    public final void onChanged(Object object) {
        ReportActivity reportActivity = this.activity;
        // An empty list gives a bar chart with no bars, totals of zero, or a single placeholder
        // weight point.
        List list = (List) object;
        switch (this.chartType) {
            default: {
                int defaultMode = ReportActivity.DEFAULT_MODE;
                ArrayList entries = new ArrayList<>();
                // Items are grouped by their exact getDate() value. Two items on the same date
                // with 120 and 80 calories become one bar of 200.
                // By day, so the bars are added sorted by x, as the chart expects.
                TreeMap<Long, List<HistoryItem>> itemsByDate = new TreeMap<>();
                // Holds the running calorie sum for each date and is filled with the same keys as
                // itemsByDate.
                HashMap<Long, Integer> caloriesByDate = new HashMap<>();
                for (HistoryItem historyItem : (List<HistoryItem>) list) {
                    long date = historyItem.getDate();
                    // The first time a date appears, both maps get an entry and the sum starts at
                    // 0, so the get(date) calls below never return null.
                    if (!itemsByDate.containsKey(date)) {
                        itemsByDate.put(date, new ArrayList<>());
                        caloriesByDate.put(date, 0);
                    }
                    itemsByDate.get(date).add(historyItem);
                    caloriesByDate.put(date, historyItem.getCalories() + caloriesByDate.get(date));
                }
                // The values come out in ascending key order. Each list holds at least one item,
                // because an item is added right after its list is created.
                for (List<HistoryItem> dayItems : new ArrayList<>(itemsByDate.values())) {
                    if (dayItems.size() > 0) {
                        long date = dayItems.get(0).getDate();
                        // The bar's x is the group's date key and its y is the calorie sum, such
                        // as 200 for the pair of 120 and 80.
                        entries.add(new BarEntry(date, caloriesByDate.get(date).intValue()));
                    }
                }
                // When a data set already exists, only its entries are swapped. The data set, the
                // data and the chart are then told in that order, so the chart recomputes its
                // ranges and the styling from the first build is kept.
                if (reportActivity.binding.caloriesChart.getData() != null
                        && reportActivity.binding.caloriesChart.getData().getDataSetCount() > 0) {
                    BarDataSet dataSet = (BarDataSet) reportActivity.binding.caloriesChart.getData().getDataSetByIndex(0);
                    dataSet.setEntries(entries);
                    dataSet.notifyDataSetChanged();
                    reportActivity.binding.caloriesChart.getData().notifyDataChanged();
                    reportActivity.binding.caloriesChart.notifyDataSetChanged();
                } else {
                    // The first update builds the data set with its label and bar colour.
                    BarDataSet dataSet = new BarDataSet(entries, "Calories Burned");
                    dataSet.setColor(reportActivity.getResources().getColor(R.color.calories_bar));
                    dataSet.setDrawIcons(false);
                    ArrayList dataSets = new ArrayList<>();
                    dataSets.add(dataSet);
                    BarData barData = new BarData(dataSets);
                    barData.setValueTextSize(10.0f);
                    // A width of 0.9 x units leaves a gap of 0.1 between bars that are one unit
                    // apart.
                    barData.setBarWidth(0.9f);
                    reportActivity.binding.caloriesChart.setData(barData);
                }
                // This is set after the data is in place: at most 10 x units show at once, and the
                // rest is reached by scrolling.
                reportActivity.binding.caloriesChart.setVisibleXRangeMaximum(10.0f);
                BarChart barChart = reportActivity.binding.caloriesChart;
                // Scrolls so the latest bar sits at the right edge.
                barChart.moveViewToX(barChart.getXChartMax());
                return;
            }
            case 1: {
                // The count is simply the number of history items in the list.
                reportActivity.binding.workoutCountText.setText("" + list.size());
                int totalCalories = 0;
                int totalSeconds = 0;
                for (HistoryItem historyItem : (List<HistoryItem>) list) {
                    totalCalories += historyItem.getCalories();
                    // The durations are summed as seconds, which is how the split below treats the
                    // total.
                    totalSeconds += historyItem.getRealDuration();
                }
                // For example, 3725 seconds splits into 1 hour, 125 / 60 = 2 minutes and 5
                // seconds, which prints as "01:02:05". Hours of 100 or more print more than two
                // digits.
                int hours = totalSeconds / 3600;
                int minutes = totalSeconds % 3600 / 60;
                int seconds = totalSeconds % 60;
                reportActivity.binding.caloriesText.setText("" + totalCalories);
                reportActivity.binding.durationText.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                return;
            }
            case 0: {
                int defaultMode = ReportActivity.DEFAULT_MODE;
                ArrayList entries = new ArrayList<>();
                // Any weight below 1000 replaces the starting minimum, and any weight above 0
                // replaces the starting maximum.
                float minWeight = 1000.0f;
                float maxWeight = 0.0f;
                for (UserObject userObject : (List<UserObject>) list) {
                    // Each weight is read in the unit chosen in settings, so the points and the
                    // labels share one unit.
                    float weight = reportActivity.settings.isKilogram() ? userObject.getWeight() : userObject.getLbs();
                    if (weight > maxWeight) {
                        maxWeight = weight;
                    }
                    if (weight < minWeight) {
                        minWeight = weight;
                    }
                    // The record's date becomes the point's x value as a float.
                    float date = userObject.getDate();
                    entries.add(new Entry(date, weight));
                }
                if (entries.size() == 0) {
                    // With no records, one point at today's whole-day count since the epoch, with
                    // weight 65, keeps the chart from being empty. It is added after the loop, so
                    // the minimum and maximum never include it.
                    entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 65.0f));
                }
                LineDataSet lineDataSet = new LineDataSet(entries, reportActivity.getString(R.string.report_weight));
                // The line is plotted against the right-hand y axis.
                lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                lineDataSet.setColor(reportActivity.getResources().getColor(R.color.weight_line));
                int color = reportActivity.getResources().getColor(R.color.chart_circle);
                // Clearing and refilling the list returned by getColors replaces the line colour
                // set just above with chart_circle.
                List colors = lineDataSet.getColors();
                colors.clear();
                colors.add(Integer.valueOf(color));
                lineDataSet.setLineWidth(2.0f);
                lineDataSet.setDrawCircles(true);
                lineDataSet.setDrawFilled(true);
                reportActivity.getResources().getColor(R.color.chart_circle);
                lineDataSet.setFillColor(reportActivity.getResources().getColor(R.color.chart_fill));
                lineDataSet.setDrawCircleHole(true);
                LineData lineData = new LineData(lineDataSet);
                // Every data set's colour list ends up holding only Color.RED, which is opaque red in
                // ARGB. It replaces the colour added a few lines above.
                for (Object dataSet : lineData.getDataSets()) {
                    List dataSetColors = ((IDataSet) dataSet).getColors();
                    dataSetColors.clear();
                    dataSetColors.add(Integer.valueOf(Color.RED));
                }
                lineData.setValueTextSize(9.0f);
                reportActivity.binding.weightChart.setData(lineData);
                // At most 20 x units show at once, and the view then scrolls to the newest point.
                reportActivity.binding.weightChart.setVisibleXRangeMaximum(20.0f);
                LineChart lineChart = reportActivity.binding.weightChart;
                lineChart.moveViewToX(lineChart.getXChartMax());
                // The weights print with one decimal and are followed by the unit from settings.
                reportActivity.binding.lightestWeightText
                        .setText(reportActivity.getString(R.string.lowest_weight) + String.format(" %.1f", Float.valueOf(minWeight)) + " "
                        + reportActivity.settings.getWeightUnit());
                reportActivity.binding.heaviestWeightText
                        .setText(reportActivity.getString(R.string.highest_weight) + String.format(" %.1f", Float.valueOf(maxWeight)) + " "
                        + reportActivity.settings.getWeightUnit());
                // The current weight comes from settings rather than from the list. In pound mode
                // it is multiplied by 2.20462, so 70 shows as 154.3.
                reportActivity.binding.currentWeightText
                        .setText(reportActivity.getString(R.string.recent_weight) + String.format(" %.1f", Float.valueOf(reportActivity.settings.isKilogram() ? reportActivity.settings.getCurrentWeight() : reportActivity.settings.getCurrentWeight() * 2.20462f)) + " "
                        + reportActivity.settings.getWeightUnit());
                return;
            }
        }
    }
}
