/*
 * Shows the stored records of one exercise, received through the intent, as a bar chart above a
 * list, with an optional native ad below. onCreate runs everything in one pass: it inflates and
 * binds the views, reads the exercise and the unit setting, configures the chart, attaches
 * RecordAdapter, and then starts the record observation and the radio listener. Both
 * UiUpdateObserver and RadioGroupHandler receive this activity as an argument. The @JvmField
 * members are plain public fields, so Java code holding the activity can read or write them
 * directly.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout

import com.github.mikephil.charting.data.BarEntry
import app.views.ViewFinder
import adapter.RecordAdapter
import ads.AdManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.NativeAdCallback
import report.chart.DayAxisFormatter
import report.chart.ValueMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.model.Exercise
import config.FeatureFlags
import databinding.ActivityRecordExerciseBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.UiUpdateObserver
import app.prefs.AppSettings
import app.callback.AppViewModel
import app.callback.RadioGroupHandler
import java.text.SimpleDateFormat
import java.util.Locale

class RecordExerciseActivity : AppCompatActivity() {

    companion object {
        const val noSelection = 0
    }

    /**
     * Filled from the "ExerciseObject" extra in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exercise: Exercise
    lateinit var viewModel: AppViewModel

    lateinit var marker: ValueMarkerView
    lateinit var binding: ActivityRecordExerciseBinding
    @JvmField
    var isMetric = false

    lateinit var adapter: RecordAdapter

    lateinit var unitLabel: String
    lateinit var preferences: AppSettings
    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Fixed at 1 because it is a val; nothing in this class changes it.
     */
    @JvmField
    val displayMode = 1
    @JvmField
    val entries = ArrayList<BarEntry>()
    @JvmField
    val values = ArrayList<BarEntry>()
    @JvmField
    val labels = ArrayList<BarEntry>()
    /**
     * sumValue, maxValue and minValue start at 0 and are never updated by this class itself.
     */
    @JvmField
    var sumValue = 0f
    @JvmField
    var maxValue = 0f
    @JvmField
    var minValue = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views
        val root = layoutInflater.inflate(R.layout.activity_record_exercise, null, false)
        // Local helper that throws a NullPointerException naming the missing resource, so a layout
        // without one of these IDs fails here in onCreate. A view of the wrong type fails at the
        // cast on the same line instead, with a ClassCastException.
        fun requireChild(id: Int): View = (ViewFinder.findChildViewById(root, id) as View?)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val chart = requireChild(R.id.chart_record) as BarChart
        val adContainer = requireChild(R.id.ad_container) as FrameLayout
        val scrollView = requireChild(R.id.ns_record) as NestedScrollView
        val recyclerView = requireChild(R.id.rc_record) as RecyclerView
        val radioFirst = requireChild(R.id.radio_first) as RadioButton
        val radioSecond = requireChild(R.id.radio_second) as RadioButton
        val radioThird = requireChild(R.id.radio_third) as RadioButton
        val radioGroup = requireChild(R.id.rg_record_type) as RadioGroup
        val headerText = requireChild(R.id.txt_no_record) as TextView
        val summaryText = requireChild(R.id.txt_record_title) as TextView
        val rootLayout = root as RelativeLayout
        val viewBinding = ActivityRecordExerciseBinding()
        viewBinding.chart = chart
        viewBinding.adContainer = adContainer
        viewBinding.scrollView = scrollView
        viewBinding.recyclerView = recyclerView
        viewBinding.radioFirst = radioFirst
        viewBinding.radioSecond = radioSecond
        viewBinding.radioThird = radioThird
        viewBinding.radioGroup = radioGroup
        viewBinding.headerText = headerText
        viewBinding.summaryText = summaryText
        // binding holds whatever withListenerNames returns; all later chart, list, radio and ad
        // calls go through binding, not through viewBinding.
        binding = viewBinding.withListenerNames()

        // The root was inflated with a null parent, so the layout_ attributes on its XML root are
        // not applied; setContentView(View) gives it match-parent size instead.
        setContentView(rootLayout)
        preferences = AppSettings(this)
        // Receive data via Intent
        exercise = intent.extras!!.getParcelable("ExerciseObject")!!
        title = exercise.name

        // Obtain the view model
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        // A true kg setting gives "(Kg)" and false gives "(Lbs)"; unitLabel is only assigned here.
        isMetric = AppSettings.getInstance(this).isKgUnit()
        unitLabel = if (isMetric) "(Kg)" else "(Lbs)"
        //Setup chart

        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawValueAboveBar(true)
        binding.chart.getDescription().setEnabled(false)
        // Value labels are drawn above bars only while fewer than 60 entries are visible; beyond
        // that the bars show without numbers.
        binding.chart.setMaxVisibleValueCount(60)
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDragEnabled(true)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDrawGridBackground(false)

        // Set x Values
        val xAxis = binding.chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // With granularity 1, x labels fall on whole-number steps, so a fractional position never
        // repeats a day label.
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setLabelCount(7)
        xAxis.setTextColor(resources.getColor(R.color.chart_text))

        // Set format label value
        xAxis.setValueFormatter(DayAxisFormatter(2))

        // Set y Values
        val axisLeft = binding.chart.getAxisLeft()
        // Asks for about 8 left-axis labels without forcing that exact count.
        axisLeft.setLabelCount(8, false)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.setSpaceTop(15f)
        // Both axes start at 0 so bar heights are measured from zero rather than from the smallest
        // value.
        axisLeft.setAxisMinimum(0f)
        axisLeft.setTextColor(resources.getColor(R.color.chart_text))
        //right
        val axisRight = binding.chart.getAxisRight()
        axisRight.setDrawGridLines(false)
        axisRight.setLabelCount(8, false)
        axisRight.setTextColor(resources.getColor(R.color.chart_text))
        axisRight.setAxisMinimum(0f)

        // Set custom labels and colors
        val l = binding.chart.getLegend()
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setForm(Legend.LegendForm.SQUARE)
        l.setFormSize(9f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)
        l.setTextColor(resources.getColor(R.color.chart_text))

        marker = ValueMarkerView(this)
        marker.setChartView(binding.chart) // For bounds control
        binding.chart.setMarker(marker)// Set the marker to the chart
        // Drag is on and scale is off, so when more than 10 x units exist the user scrolls
        // sideways instead of zooming.
        binding.chart.setVisibleXRangeMaximum(10f)
        binding.chart.invalidate()

        adapter = RecordAdapter()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        // Observe the records of this exercise
        val actionId = exercise.actionId
        // The DAO is reached through the view model's repository; the observation below uses this
        // activity as its lifecycle owner, so updates stop once it is destroyed.
        val dao = viewModel.repository.dao
        // Observation is bound to this activity as lifecycle owner.
        dao.getByActionId(actionId).observe(this, UiUpdateObserver(this, 3))
        // handle radio button clicks
        binding.radioGroup.setOnCheckedChangeListener(RadioGroupHandler(this, 0))

        // The ad loads only when all three conditions hold; if any one is false, the ad container
        // is removed from layout instead.
        if (preferences.shouldShowAds() && preferences.isSplashOk() && FeatureFlags.getInstance().isEnabled("native_record")) {
            AdManager.getInstance()
            // The callback gets this activity and the argument 2.
            val callback = NativeAdCallback(this, 2)
            AdManager.getInstance().loadNativeAd(
                this,
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002",
                "ca-app-pub-0000000000000000/0000000003",
                callback
            )
        } else {
            binding.adContainer.setVisibility(View.GONE)
        }

    }


    /**
     * Handles the toolbar up arrow as a back press; every other item falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // This return exits the whole function with true, marking the up press as
                // consumed.
                return true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
