package com.talnotec.gym.dumbbellworkout.activity.ui.workout

import com.talnotec.gym.dumbbellworkout.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import app.views.ViewFinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import report.chart.DayAxisFormatter
import report.chart.ValueMarkerView
import com.github.mikephil.charting.charts.BarChart
import app.ui.clicks.UiUpdateObserver
import app.prefs.AppSettings
import app.callback.AppViewModel
import app.callback.RadioGroupHandler
import bindings.RecordFragmentBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Same chart setup as RecordExerciseActivity but over every record, with no list or ad; as an
 * OnChartValueSelectedListener it is passed to the chart as its value-selected listener.
 */
class RecordFragment : Fragment(), OnChartValueSelectedListener {

    init {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }

    lateinit var binding: RecordFragmentBinding
    lateinit var viewModel: AppViewModel
    @JvmField
    var isMetric = false

    @JvmField
    val displayMode = 1
    @JvmField
    val entries = ArrayList<BarEntry>()
    @JvmField
    val values = ArrayList<BarEntry>()
    @JvmField
    val labels = ArrayList<BarEntry>()
    @JvmField
    var sumValue = 0f
    @JvmField
    var maxValue = 0f
    @JvmField
    var minValue = 0f
    /**
     * Defaults to kilograms; onViewCreated switches it only when the setting is not kg.
     */
    @JvmField
    var unitLabel = "(Kg)"
    lateinit var marker: ValueMarkerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment and bind its views
        val root = layoutInflater.inflate(R.layout.fragment_record, null, false)
        fun requireChild(id: Int): View = (ViewFinder.findChildViewById(root, id) as View?)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val chart = requireChild(R.id.chart_record) as BarChart
        val radioFirst = requireChild(R.id.radio_first) as RadioButton
        val radioSecond = requireChild(R.id.radio_second) as RadioButton
        val radioThird = requireChild(R.id.radio_third) as RadioButton
        val radioGroup = requireChild(R.id.rg_record_type) as RadioGroup
        val summaryText = requireChild(R.id.txt_record_title) as TextView
        // The layout root must be a LinearLayout or this cast throws.
        val layout = root as LinearLayout
        binding = RecordFragmentBinding(layout, chart, radioFirst, radioSecond, radioThird, radioGroup, summaryText)
        return layout

    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Obtain the view model from the host activity
        val owner = requireActivity()
        // Uses the owner's store rather than this fragment's, so the fragment shares the
        // AppViewModel instance that owner holds.
        viewModel = ViewModelProvider(owner).get(AppViewModel::class.java)
        // Re-read each time the view is created, so a unit change shows once the view is rebuilt.
        isMetric = AppSettings.getInstance(requireContext()).isKgUnit()
        unitLabel = "(Kg)"
        if (!isMetric) {
            unitLabel = "(Lbs)"
        }

        //Setup chart

        // Set OnChartValueSelectedListener
        binding.chart.setOnChartValueSelectedListener(this)


        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawValueAboveBar(true)
        binding.chart.getDescription().setEnabled(false)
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
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setLabelCount(7)
        xAxis.setTextColor(resources.getColor(R.color.chart_text))

        // Set format label value
        xAxis.setValueFormatter(DayAxisFormatter(3))

        // Set y Values
        val axisLeft = binding.chart.getAxisLeft()
        axisLeft.setLabelCount(8, false)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.setSpaceTop(15f)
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

        marker = ValueMarkerView(requireContext())
        marker.setChartView(binding.chart) // For bounds control
        binding.chart.setMarker(marker)// Set the marker to the chart

        binding.chart.setVisibleXRangeMaximum(10f)
        binding.chart.invalidate()

        // Observe all records
        val dao = viewModel.repository.dao
        // Every record is returned, across all exercises. The observer is tied to the activity, the same
        // owner that supplied the view model, not to this fragment's own lifecycle.
        dao.getAll().observe(requireActivity(), UiUpdateObserver(this, 4))

        // handle radio button clicks
        binding.radioGroup.setOnCheckedChangeListener(RadioGroupHandler(this, 1))
    }

    override fun onValueSelected(selection: Entry, h: Highlight?) {

    }

    override fun onNothingSelected() {
    }
}
