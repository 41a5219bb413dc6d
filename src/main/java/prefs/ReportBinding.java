/*
 * Holds the report screen's views so report code reaches them by field instead of looking each one
 * up; it is filled once through the constructor and every field is final.
 */
package prefs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;

/**
 * The report screen's views (activity_report). The charts go by two names each: barChart is the
 * calories chart, lineChart the weight chart.
 */
public final class ReportBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final BarChart barChart;
    /**
     * caloriesChart is the same BarChart object as barChart, so data or styling set through either
     * name shows on the one chart.
     */
    public final BarChart caloriesChart;
    public final FrameLayout adContainer;
    public final LineChart lineChart;
    /**
     * weightChart and lineChart likewise point to one LineChart.
     */
    public final LineChart weightChart;
    public final TextView caloriesText;
    public final TextView unitText;
    public final TextView idealWeightText;
    public final TextView heaviestWeightText;
    public final TextView lightestWeightText;
    public final TextView durationText;
    public final TextView currentWeightText;
    public final TextView workoutCountText;
    public final View weightTile;

    /**
     * Every argument is stored as given, with no lookups or checks, so a null view passed in stays
     * null.
     */
    public ReportBinding(RelativeLayout root, AdView adView, BarChart barChart, FrameLayout adContainer, LineChart lineChart,
                         TextView caloriesText, TextView unitText, TextView idealWeightText, TextView heaviestWeightText,
                         TextView lightestWeightText, TextView durationText, TextView currentWeightText,
                         TextView workoutCountText, View weightTile) {
        this.root = root;
        this.adView = adView;
        this.barChart = barChart;
        this.caloriesChart = barChart;
        this.adContainer = adContainer;
        this.lineChart = lineChart;
        this.weightChart = lineChart;
        this.caloriesText = caloriesText;
        this.unitText = unitText;
        this.idealWeightText = idealWeightText;
        this.heaviestWeightText = heaviestWeightText;
        this.lightestWeightText = lightestWeightText;
        this.durationText = durationText;
        this.currentWeightText = currentWeightText;
        this.workoutCountText = workoutCountText;
        this.weightTile = weightTile;
    }
}
