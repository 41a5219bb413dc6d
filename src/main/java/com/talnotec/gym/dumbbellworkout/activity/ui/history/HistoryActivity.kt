/*
 * Shows the workout history as a month calendar above a one-column sectioned list, with a menu
 * action to clear it. onCreate checks each required child view in turn and binds them into
 * HistoryViews. It then wires the recycler and adapter, takes HistoryViewModel from this
 * activity's store, loads the current month, and only after that attaches the calendar listeners
 * and the decorator. loadDataForMonth turns a calendar month into a day range, swaps the LiveData
 * held in shown, and leaves the results to UiUpdateObserver kind 14. binding and viewModel must
 * both be assigned before loadDataForMonth runs, because it reads both.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.history

import app.ui.clicks.UiUpdateObserver
import callbacks.DialogClickCallback
import decorators.CalendarDecorator
import common.HistoryViews
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.R
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import app.views.ViewFinder
import androidx.appcompat.app.AppCompatActivity
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import app.history.HistoryActivityListener
import app.history.HistoryViewModel
import app.history.LocalDay
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.talnotec.gym.dumbbellworkout.model.HistoryItem

class HistoryActivity : AppCompatActivity() {
    /**
     * Holds the calendar, progress bar, recycler and empty-state text; the ad view is checked in
     * onCreate but not stored here. Reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HistoryViews
    lateinit var adapter: SectionedRecyclerViewAdapter
    lateinit var viewModel: HistoryViewModel

    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /** The calendar's dots of the last history list shown (UiUpdateObserver kind 14). */
    @JvmField
    var highlight: DayViewDecorator? = null

    /** The history list shown: the month's, or the selected day's (HistoryActivityListener). */
    @JvmField
    var shown: LiveData<List<HistoryItem>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_history, null, false)
        // missingId always holds the id that is about to be looked up, so when a lookup yields
        // null the exception below names exactly that view.
        var missingId = R.id.adView
        if ((ViewFinder.findChildViewById(view, R.id.adView) as AdView?) != null) {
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
                            // The layout's root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            val root = view as RelativeLayout
                            val views = HistoryViews()
                            views.calendar = calendarView
                            views.progress = progressBar
                            views.recycler = recyclerView
                            views.emptyText = emptyText
                            binding = views
                            setContentView(root)
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                            firebaseAnalytics.logEvent("scr_history_activity", Bundle())
                            adapter = SectionedRecyclerViewAdapter()
                            (binding.recycler as RecyclerView).setNestedScrollingEnabled(false)
                            (binding.recycler as RecyclerView).setLayoutManager(GridLayoutManager(this, 1))
                            (binding.recycler as RecyclerView).setAdapter(adapter)
                            // view model resolved from this activity's store
                            viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
                            (binding.emptyText as TextView).setVisibility(View.GONE)
                            (binding.progress as ProgressBar).setVisibility(View.VISIBLE)
                            // CalendarDay.from(LocalDate.now()) gives today's month, so the first
                            // load covers the current month; it runs before the listeners are
                            // attached, so no listener call comes before it.
                            loadDataForMonth(CalendarDay.from(LocalDate.now()))
                            (binding.calendar as MaterialCalendarView).setOnDateChangedListener(HistoryActivityListener(this))
                            (binding.calendar as MaterialCalendarView).setOnMonthChangedListener(HistoryActivityListener(this))
                            val calendarWidget = binding.calendar as MaterialCalendarView
                            val decoratorList = Arrays.asList<DayViewDecorator>(CalendarDecorator())
                            if (decoratorList != null) {
                                // register the decorators on the calendar and refresh its pages
                                calendarWidget.addDecorators(decoratorList)
                            }
                            return
                        }
                    }
                }
            }
        }
        // Example: if R.id.progress_bar is absent, missingId was set to it just before that
        // lookup, so the message carries its full resource name from getResourceName.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Clearing needs confirmation: Cancel has a null listener and only dismisses the
            // dialog, while OK is handled by DialogClickCallback with this activity and kind 4.
            R.id.menu_clear_history -> {
                val alertDialogBuilder = MaterialAlertDialogBuilder(this)
                val message = getString(R.string.clear_history_message)
                alertDialogBuilder.setMessage(message)
                alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null)
                alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), DialogClickCallback(this, 4))
                alertDialogBuilder.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from onCreate with today's month; each later call also replaces whatever list shown
     * held, which may be a selected day's list.
     */
    fun loadDataForMonth(month: CalendarDay) {
        // first and last day of the month, as days since the epoch
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, month.year)
        // The subtraction maps the month number onto Calendar.MONTH, which counts from 0: a month
        // value of 3 is stored as 2, Calendar.MARCH.
        calendar.set(Calendar.MONTH, month.month - 1)
        // Moving to day 1 before any month arithmetic matters: adding a month to the 1st always
        // lands on the next month's 1st, whereas a start on the 31st would be clamped.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Hour and minute keep the current time. LocalDay counts the days of the local date, as the
        // history stores them.
        val startDate = LocalDay.of(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        // Stepping back one day from the next month's 1st gives the last day: for month 2 in a
        // non-leap year, the 1st of March minus one day is the 28th of February, so the range ends
        // on day 28.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endDate = LocalDay.of(calendar.timeInMillis)
        (binding.progress as ProgressBar).setVisibility(View.VISIBLE)
        // The progress bar is shown again on every month change, and results go to an observer
        // bound to this activity; the list shown before is heard no more.
        shown?.removeObservers(this)
        // A fresh LiveData comes from the repository on each call; whatever shown held before has
        // already lost its observer.
        shown = viewModel.historyRepository.getHistoryInRange(startDate, endDate)
        // shown was assigned just above, so !! does not throw here; the kind 14 observer gets each
        // emission while this activity is at least started.
        shown!!.observe(this, UiUpdateObserver(this, 14))
    }

    companion object {
        @JvmField
        var year = 0
    }

}
