package com.talnotec.gym.dumbbellworkout.activity.ui.workout

import P3.g
import V3.d_2
import Z2.l_2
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
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase_Impl
import dao.RecordExerciseCallable
import dao.RecordExerciseDaoImpl
import observers.RecordsObserver
import app.prefs.AppSettings
import app.callback.AppViewModel
import app.callback.RadioGroupHandler
import v1.u_2
import v1.v_2
import v4.RecordFragmentBinding
import viewmodel.ViewModelProviderHelper
import y0.t_2
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Same chart setup as RecordExerciseActivity but over every record, with no list or ad; as a d_2
 * it is passed to the chart as its value-selected listener.
 */
class RecordFragment : t_2(), d_2 {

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
    val entries = ArrayList<Any>()
    @JvmField
    val values = ArrayList<Any>()
    @JvmField
    val labels = ArrayList<Any>()
    @JvmField
    var sumValue = 0f
    @JvmField
    var maxValue = 0f
    @JvmField
    var minValue = 0f
    /**
     * Defaults to kilograms; Y switches it only when the setting is not kg.
     */
    @JvmField
    var unitLabel = "(Kg)"
    lateinit var marker: ValueMarkerView

    override fun N(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment and bind its views
        val root = w().inflate(2131558553, null, false)
        fun requireChild(id: Int): View = (l_2.h(root, id) as View?)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val chart = requireChild(2131362022) as BarChart
        val radioFirst = requireChild(2131362627) as RadioButton
        val radioSecond = requireChild(2131362630) as RadioButton
        val radioThird = requireChild(2131362631) as RadioButton
        val radioGroup = requireChild(2131362652) as RadioGroup
        val summaryText = requireChild(2131362976) as TextView
        // The layout root must be a LinearLayout or this cast throws.
        val layout = root as LinearLayout
        binding = RecordFragmentBinding(layout, chart, radioFirst, radioSecond, radioThird, radioGroup, summaryText)
        return layout

    }

    /**
     * Runs after N, so binding is already set here.
     */
    override fun Y(bundle: Bundle?, view: View) {
        // Obtain the view model from the host activity
        val owner = t()
        val store = owner.m()
        val factory = owner.j()
        // Uses the owner's store rather than this fragment's, so the fragment shares the
        // AppViewModel instance that owner holds.
        val provider = ViewModelProviderHelper.create(factory, "factory", store, factory, owner.k())
        val modelClass = AppViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as AppViewModel
        // Re-read each time the view is created, so a unit change shows once the view is rebuilt.
        isMetric = AppSettings.getInstance(v()).isKgUnit()
        if (!isMetric) {
            unitLabel = "(Lbs)"
        }

        //Setup chart

        // Set OnChartValueSelectedListener
        binding.chart.setOnChartValueSelectedListener(this)


        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawValueAboveBar(true)
        binding.chart.getDescription().a = false
        binding.chart.setMaxVisibleValueCount(60)
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDragEnabled(true)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDrawGridBackground(false)

        // Set x Values
        val xAxis = binding.chart.getXAxis()
        xAxis.E = 2
        xAxis.r = false
        xAxis.o = 1f
        xAxis.p = true
        xAxis.g(7)
        xAxis.e = z().getColor(2131099870)

        // Set format label value
        xAxis.f = DayAxisFormatter(3)

        // Set y Values
        val axisLeft = binding.chart.getAxisLeft()
        axisLeft.h(8, false)
        axisLeft.H = 1
        axisLeft.F = 15f
        axisLeft.f()
        axisLeft.e = z().getColor(2131099870)
        //right
        val axisRight = binding.chart.getAxisRight()
        axisRight.r = false
        axisRight.h(8, false)
        axisRight.e = z().getColor(2131099870)
        axisRight.f()

        // Set custom labels and colors
        val l = binding.chart.getLegend()
        l.h = 3
        l.g = 1
        l.i = 1
        l.k = 4
        l.l = 9f
        l.a(11f)
        l.n = 4f
        l.e = z().getColor(2131099870)

        marker = ValueMarkerView(v())
        marker.setChartView(binding.chart) // For bounds control
        binding.chart.setMarker(marker)// Set the marker to the chart

        binding.chart.setVisibleXRangeMaximum(10f)
        binding.chart.invalidate()

        // Observe all records
        val dao = viewModel.repository.dao as RecordExerciseDaoImpl
        // No placeholders, so no bind call follows; every record is returned, across all
        // exercises.
        val query = v_2.i(0, "SELECT * FROM RecordExercise")
        val database: u_2 = dao.database as RecordExerciseDatabase_Impl
        val tables = arrayOf("RecordExercise")
        val callable = RecordExerciseCallable(dao, query, 0)
        // The observer is tied to t(), the same owner that supplied the view model, not to this
        // fragment's own lifecycle.
        database.e.b(tables, false, callable).e(t(), RecordsObserver(this, 4))

        // handle radio button clicks
        binding.radioGroup.setOnCheckedChangeListener(RadioGroupHandler(this, 1))
    }

    override fun b(selection: g) {

    }
}
