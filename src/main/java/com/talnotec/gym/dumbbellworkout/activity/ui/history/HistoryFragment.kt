/*
 * Presents the same month calendar and history list as a fragment, with an optional banner ad.
 * onCreate sets the host's title, keeps the context and turns on the options menu. onCreateView
 * checks the required views and builds HistoryFragmentViews. onViewCreated then uses that binding
 * to set up the recycler, take HistoryViewModel from this fragment's store, load today's month,
 * attach the calendar listeners and decorator, and decide on the ad. loadDataForMonth matches the
 * activity's version but observes with the view's lifecycle and UiUpdateObserver kind 15.
 * onCreateView must run first, since onViewCreated and loadDataForMonth both read binding.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.history

import app.ui.clicks.UiUpdateObserver
import bindings.HistoryFragmentViews
import decorators.CalendarDecorator
import app.prefs.AppSettings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.R
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import app.views.ViewFinder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import report.chart.AdListenerAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.talnotec.gym.dumbbellworkout.model.HistoryItem
import app.history.HistoryFragmentListener
import app.history.HistoryViewModel
import app.history.LocalDay
import adapter.MenuHolder
import org.threeten.bp.LocalDate

class HistoryFragment : Fragment() {
    lateinit var  binding: HistoryFragmentViews
    lateinit var adapter: SectionedRecyclerViewAdapter
    @JvmField
    val dateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    lateinit var viewModel: HistoryViewModel

    @JvmField
    var context: Context? = null
    /**
     * Created in onViewCreated; the ad decision there reads it.
     */
    lateinit var appSettings: AppSettings

    /** The calendar's dots of the last history list shown (UiUpdateObserver kind 15). */
    @JvmField
    var highlight: DayViewDecorator? = null

    /** The history list shown: the month's, or the selected day's (HistoryFragmentListener). */
    @JvmField
    var shown: LiveData<List<HistoryItem>>? = null


    /**
     * Keeps the context from requireContext() for later use by this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title goes on the host activity, not on this fragment.
        requireActivity().setTitle(R.string.menu_history)
        context=requireContext()
        // Without this call, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * The History tab's menu (menu_history): its row opens HistoryActivity, where the history can
     * be cleared (MenuHolder, ActionClickListener kind 8).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_history, menu)
        // menu_history must contain menu_clear_history; if findItem returns null, reading
        // item.title throws.
        val item = menu.findItem(R.id.menu_clear_history)
        val row = TextView(requireContext())
        row.text = item.title
        // With a TextView as the action view, the item shows that text and its taps land on the
        // view, which MenuHolder receives.
        item.actionView = row
        MenuHolder(row, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layoutInflater property is used rather than the inflater argument, and container is
        // ignored; the view gets no parent here, since the fragment attaches the returned root
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_history, null, false)
        var missingId = R.id.adView
        val adView = ViewFinder.findChildViewById(view, R.id.adView) as AdView?
        if (adView != null) {
            missingId = R.id.calendarView
            val calendarView = ViewFinder.findChildViewById(view, R.id.calendarView) as MaterialCalendarView?
            if (calendarView != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewFinder.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewFinder.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.text_empty
                        val emptyText = ViewFinder.findChildViewById(view, R.id.text_empty) as TextView?
                        if (emptyText != null) {
                            val root = view as RelativeLayout
                            // Unlike the activity, the ad view is kept in the binding, because
                            // onViewCreated hides it and may load an ad into it.
                            binding = HistoryFragmentViews(root, adView, calendarView, progressBar, recyclerView, emptyText)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId names the first absent view, because it
        // is set just before each lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SectionedRecyclerViewAdapter()
        (binding.recycler as RecyclerView).setNestedScrollingEnabled(false)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("scr_history_fr", Bundle())
        (binding.recycler as RecyclerView).setLayoutManager(GridLayoutManager(requireContext(), 1))
        (binding.recycler as RecyclerView).setAdapter(adapter)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is a different
        // instance from the activity's, even though the class is the same.
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        (binding.emptyText as TextView).setVisibility(View.GONE)
        (binding.progress as ProgressBar).setVisibility(View.VISIBLE)
        // binding and viewModel are both set above, and loadDataForMonth needs both.
        loadDataForMonth(CalendarDay.from(LocalDate.now()))
        (binding.calendar as MaterialCalendarView).setOnDateChangedListener(HistoryFragmentListener(this))
        (binding.calendar as MaterialCalendarView).setOnMonthChangedListener(HistoryFragmentListener(this))
        val calendarWidget = binding.calendar as MaterialCalendarView
        val decoratorList = Arrays.asList<DayViewDecorator>(CalendarDecorator())
        if (decoratorList != null) {
            // register the decorators on the calendar and refresh its pages
            calendarWidget.addDecorators(decoratorList)
        }

        appSettings = AppSettings(requireContext())

        (binding.adView as AdView).setVisibility(View.GONE)

        // Both settings must agree: an ad is requested only when ads should show and the splash
        // check passed.
        if (appSettings.shouldShowAds() && appSettings.isSplashOk()) {

            val builder = AdRequest.Builder()
            val adRequest = builder.build()
            (binding.adView as AdView).loadAd(adRequest)
            (binding.adView as AdView).setAdListener(AdListenerAdapter(this, 15))
        }

    }

    /**
     * Same month-to-day range as the activity: start is day 1, end is the last day, both as days
     * of the local date (LocalDay), as the history stores them.
     */
    fun loadDataForMonth(month: CalendarDay) {
        // first and last day of the month, as days since the epoch
        val calendar = Calendar.getInstance()
        // As in the activity, the month number is moved to Calendar's 0-based MONTH and the day is
        // set to 1, while the hour and minute stay those of the current time.
        calendar.set(Calendar.YEAR, month.year)
        calendar.set(Calendar.MONTH, month.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = LocalDay.of(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        // Example: for month 4, the 1st plus one month is the 1st of month 5, and minus one day
        // gives day 30, the end of the range.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endDate = LocalDay.of(calendar.timeInMillis)
        (binding.progress as ProgressBar).setVisibility(View.VISIBLE)
        // Results go to an observer bound to the view's lifecycle; the list shown before is heard
        // no more.
        shown?.removeObservers(viewLifecycleOwner)
        shown = viewModel.historyRepository.getHistoryInRange(startDate, endDate)
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so calling this
        // outside that span throws IllegalStateException; shown was just assigned, so !! does not
        // throw.
        shown!!.observe(viewLifecycleOwner, UiUpdateObserver(this, 15))
    }
}
