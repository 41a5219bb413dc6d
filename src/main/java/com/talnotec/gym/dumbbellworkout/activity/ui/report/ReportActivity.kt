/*
 * Shows a report screen with a weight line chart, a calorie bar chart and text fields for weight,
 * calories and workouts, filled from LiveData streams of a HistoryViewModel that
 * ReportChartObserver instances observe. onCreate inflates the layout, checks the views it needs
 * and builds a ReportBinding, then configures both charts and calls updateReport. updateReport
 * reads binding, viewModel and settings, so it may only run after onCreate has assigned all three.
 * It runs again through onDone and onNothingSelected. Banner, native and interstitial ads are
 * requested only when AppSettings allows ads and the matching FeatureFlags key is on, and back
 * navigation may go through an interstitial instead of straight to the system handler.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.report

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.history.HistoryViewModel
import app.history.LocalDay
import app.dialog.WeightInputDialog
import app.prefs.AppSettings
import prefs.ReportBinding
import app.workout.ready.ActionCallback
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.R
import locale.LocaleContextWrapper
import config.FeatureFlags
import ads.AdManager
import app.views.ViewFinder
import callbacks.AdCallback
import report.chart.CaloriesMarkerView
import report.chart.DayAxisFormatter
import report.chart.AdListenerAdapter
import report.chart.ReportAdLoader
import report.chart.ReportChartObserver
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements ActionCallback so that onDone can redraw the report, and registers itself as the bar
 * chart's selection listener; the seek bar callbacks and onValueSelected have empty bodies.
 */
@SuppressLint("NonConstantResourceId")
class ReportActivity : AppCompatActivity(), ActionCallback, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * Assigned once in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ReportBinding
    lateinit var viewModel: HistoryViewModel
    /**
     * Nullable but read with !! everywhere, so onBackPressed, updateReport and the ad checks all
     * rely on the assignment in onCreate having happened.
     */
    @JvmField
    var settings: AppSettings? = null

    /**
     * Takes over the base context's configuration while keeping the requested ui mode.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // The ui mode is saved before setTo because setTo copies every field from the base
            // configuration, including uiMode; it is then written back.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    /**
     * Applies the saved language, or the device language when none is saved.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = AppSettings.getPreferences(newBase)
        // Only codes of two characters or more are used, cut to their first two letters, for
        // example "pt_BR" gives "pt"; an empty or one-letter value falls back to the device
        // language.
        val languageCode = prefs.getString("ST_LANGUAGE", "")!!
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                newBase, if (languageCode.isNotEmpty() && languageCode.length >= 2)
                    languageCode.substring(0, 2) else Locale.getDefault().language
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is inflated without a parent and later cast to RelativeLayout, so a layout
        // whose root is another view type fails with a ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_report, null, false)
        val adView = requiredView(view, R.id.adView) as AdView
        val barChart = requiredView(view, R.id.chartCalories) as BarChart
        val adContainer = requiredView(view, R.id.ad_container) as FrameLayout
        val lineChart = requiredView(view, R.id.line_chart) as LineChart
        // These two lookups keep no result; they only make onCreate fail early when either title
        // view is missing from the layout.
        requiredView(view, R.id.text_title) as TextView
        requiredView(view, R.id.text_weight_title) as TextView
        binding = ReportBinding(
            view as RelativeLayout, adView, barChart, adContainer, lineChart,
            requiredView(view, R.id.txt_calories) as TextView,
            requiredView(view, R.id.txt_chart_y) as TextView,
            requiredView(view, R.id.txt_good_weight) as TextView,
            requiredView(view, R.id.txt_highest_weight) as TextView,
            requiredView(view, R.id.txt_lowest_weight) as TextView,
            requiredView(view, R.id.txt_minute) as TextView,
            requiredView(view, R.id.txt_recent_weight) as TextView,
            requiredView(view, R.id.txt_workout_n) as TextView,
            requiredView(view, R.id.weight_tile)
        )
        // The content view is set only after every required view has been found, so a missing view
        // stops onCreate before anything is shown.
        setContentView(view)
        setTitle(getString(R.string.tab_report))
        FirebaseAnalytics.getInstance(this).logEvent("scr_report", Bundle())
        // Uses the activity's own ViewModelStore, so the same HistoryViewModel is returned after a
        // configuration change.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(
            HistoryViewModel::class.java
        )
        // Must come before updateReport, which reads the unit label, the height preference and the
        // unit choice from it.
        settings = AppSettings(this)

        // Setup chart
        // line chart
        setupLineChart()
        // bar chart
        setupBarChart()
        // Both charts are configured before any observer is registered, so data that arrives is
        // drawn with the final axes, legend and marker.
        updateReport()
        // The weight tile opens the weight dialog; its OK saves a weight record and calls onDone,
        // which redraws the report.
        binding.weightTile.setOnClickListener { WeightInputDialog().show(supportFragmentManager, "enter_weight") }
        // Below API 24 the steps tile is hidden; the !! makes a layout without R.id.stepsTile fail
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            findViewById<View>(R.id.stepsTile)!!.setVisibility(View.GONE)
        }
        // With ads off, both ad views are hidden. With ads on, the banner and native blocks are
        // handled separately, each hiding its own view when its flag is off.
        if (settings!!.shouldShowAds()) {
            if (FeatureFlags.getInstance().isEnabled("banner_report")) {
                // The banner stays GONE even when an ad is requested below; no line in this method
                // makes it visible again.
                binding.adView.setVisibility(View.GONE)
                if (settings!!.shouldShowAds() && settings!!.isSplashOk()) {
                    binding.adView.loadAd(AdRequest.Builder().build())
                    binding.adView.setAdListener(
                        AdListenerAdapter(
                            this,
                            0
                        )
                    )
                }
            } else {
                binding.adView.setVisibility(View.GONE)
            }
            if (FeatureFlags.getInstance().isEnabled("native_report")) {
                if (settings!!.shouldShowAds() && FeatureFlags.getInstance().isEnabled("native_report")) {
                    AdManager.getInstance().loadNative(
                        this,
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        ReportAdLoader(this, 0)
                    )
                }
            } else {
                binding.adContainer.setVisibility(View.GONE)
            }
        } else {
            binding.adContainer.setVisibility(View.GONE)
            binding.adView.setVisibility(View.GONE)
        }

        // AdManager load callback interstital  ads
        if (intent.getIntExtra("request_ads", MODE_DEFAULT) == 0) {
            if (settings!!.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_report")) {
                AdManager.getInstance().loadInterstitial(
                    this,
                    "ca-app-pub-0000000000000000/0000000004",
                    "ca-app-pub-0000000000000000/0000000005",
                    "ca-app-pub-0000000000000000/0000000006",
                    AdCallback(7)
                )
            }
        }
    }

    // Looks up a view of the inflated layout and fails when it is missing.
    private fun requiredView(root: View, id: Int): View {
        // ViewFinder returns null for a missing id, which is turned into an exception that names
        // the id's resource entry.
        val found: View? = ViewFinder.findChildViewById(root, id)
        return found ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The same DayAxisFormatter instance goes to the x axis and to the CaloriesMarkerView, so
     * marker labels are formatted like the axis labels.
     */
    private fun setupBarChart() {
        // barChart
        binding.barChart.setOnChartValueSelectedListener(this)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.getDescription().setEnabled(false)

        // The chart draws value labels only while fewer than 60 entries are visible.
        binding.barChart.setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDragEnabled(true)
         binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        val xAxis = binding.barChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x labels on whole steps, so the same position is not labeled
        // twice.
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setLabelCount(7)
        xAxis.setTextColor(resources.getColor(R.color.teal_200))
        val xAxisFormatter = DayAxisFormatter(1)
        xAxis.setValueFormatter(xAxisFormatter)
        val leftAxis = binding.barChart.getAxisLeft()
        leftAxis.setLabelCount(8, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        // Both y axes start at 0, so bar heights are measured from zero rather than from the
        // smallest value.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setTextColor(resources.getColor(R.color.teal_200))
        val rightAxis = binding.barChart.getAxisRight()
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.setTextColor(resources.getColor(R.color.teal_200))
        rightAxis.setAxisMinimum(0f)
        val lf = binding.barChart.getLegend()
        lf.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        lf.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        lf.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        lf.setForm(Legend.LegendForm.SQUARE)
        lf.setFormSize(9f)
        lf.setTextSize(11f)
        lf.setXEntrySpace(4f)
        lf.setTextColor(resources.getColor(R.color.teal_200))
        val mv = CaloriesMarkerView(this, xAxisFormatter)
        mv.setChartView(binding.barChart) // For bounds control
        binding.barChart.setMarker(mv) // Set the marker to the chart
        // At most 10 x units are shown at once; with scaling off and dragging on, the rest is
        // reached by dragging.
        binding.barChart.setVisibleXRangeMaximum(10f)

        binding.barChart.invalidate()
    }

    /**
     * Touch and drag stay on while scaling, pinch zoom and drag highlighting are off, so the chart
     * can be scrolled but not zoomed.
     */
    private fun setupLineChart() {
        binding.lineChart.getDescription().setEnabled(false)
        binding.lineChart.setTouchEnabled(true)

        binding.lineChart.setDragDecelerationFrictionCoef(0.9f)

        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setHighlightPerDragEnabled(false)

        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDrawGridBackground(false)

        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)

        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.invalidate()

        val xAxis = binding.lineChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(10f)
        xAxis.setTextColor(resources.getColor(R.color.red_500))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setLabelCount(7)
        val xAxisFormatter = DayAxisFormatter(0)
        xAxis.setValueFormatter(xAxisFormatter)
        // This later call sets the x label color to teal_200, replacing the red_500 set above.
        xAxis.setTextColor(resources.getColor(R.color.teal_200))
        val leftAxis = binding.lineChart.getAxisLeft()
        leftAxis.setDrawGridLines(true)
        // Passing true forces exactly 5 evenly spaced labels; the bar chart passes false, which
        // lets the library pick up to 8.
        leftAxis.setLabelCount(5, true)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setTextColor(resources.getColor(R.color.teal_200))
        val rightAxis = binding.lineChart.getAxisRight()
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(5, true)
        rightAxis.setTextColor(resources.getColor(R.color.teal_200))
        rightAxis.setAxisMinimum(0f)
        val lf = binding.lineChart.getLegend()
        lf.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        lf.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        lf.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        lf.setForm(Legend.LegendForm.SQUARE)
        lf.setFormSize(9f)
        lf.setTextSize(14f)
        lf.setXEntrySpace(4f)
        lf.setTextColor(resources.getColor(R.color.teal_200))
    }

    override fun onBackPressed() {
        // When the interstitial path is taken, super.onBackPressed is not called here, and closing
        // the screen is left to the ReportAdLoader given mode 1.
        if (settings!!.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_report")) {
            AdManager.getInstance()
                .showInterstitial(this, ReportAdLoader(this, 1))
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The toolbar home arrow goes through onBackPressed, so it follows the same
            // interstitial rules as the back key.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    override fun onValueSelected(e: Entry, h: Highlight) {
    }

    /**
     * Clearing a bar selection reruns updateReport, which rebinds every text field and chart
     * stream.
     */
    override fun onNothingSelected() {
        updateReport()
    }

    /**
     * Clears only the line chart's values before redrawing. The weight, all-history and
     * recent-history streams each get their own ReportChartObserver, with modes 0, 1 and 2.
     */
    private fun updateReport() {
        // Set data
        // line chart
        if (binding.lineChart.getData() != null) {
            binding.lineChart.getData().clearValues()
            binding.lineChart.invalidate()
        }
        binding.unitText.setText(settings!!.weightUnitLabel)
        viewModel.weightRepository.weights.observe(this, ReportChartObserver(this, 0))
        // The stored height is in centimetres with a default of 175, and is turned into metres.
        // For example, 175 gives 1.75 and an ideal weight of 22.9 × 3.0625 ≈ 70.13 kg, or about
        // 154.6 when multiplied by 2.20462 for pounds.
        val height = settings!!.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100
        var ibw = 22.9f * (height * height)
        if (!settings!!.isKgUnit()) {
            ibw *= 2.20462f
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // setting, e.g. " 70.1" or " 70,1".
        binding.idealWeightText.setText(getString(R.string.ideal_weight) + String.format(" %.1f", ibw) + settings!!.weightUnitLabel)
        viewModel.historyRepository.getAll().observe(this, ReportChartObserver(this, 1))
        // The workout history window runs from 120 LocalDay units before the current time's day
        // value up to that value.
        val days = LocalDay.of(Calendar.getInstance().getTimeInMillis())
        viewModel.historyRepository.getWorkoutHistory(days - 120L, days).observe(this, ReportChartObserver(this, 2))
    }

    /**
     * Called through ActionCallback and redraws the report, so a newly saved weight appears
     * without reopening the screen.
     */
    override fun onDone() {
        updateReport()
    }

    companion object {
        /**
         * Both constants are 0; only MODE_DEFAULT is read in this file, as the default for the
         * "request_ads" extra.
         */
        const val MODE_DEFAULT = 0
        const val DEFAULT_MODE = 0
    }
}
