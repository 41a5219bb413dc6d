/*
 * Lists the stored reminders and takes a new or edited one through a time picker and then a
 * weekday dialog before it is saved. onCreateView sets up the database, the weekday labels and the
 * adapter, and gives the adapter this fragment. addReminder opens the time picker,
 * showReminderDialog opens the day choice, and onReminderSaved records in the app settings that a
 * reminder exists. The dialog's listeners receive this fragment, so selectedDays is the state they
 * share with it; it starts from the reminder's own mask.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Reminder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;
import app.workout.ready.DayChoiceListener;
import app.workout.ready.ReminderDialogClickListener;
import app.workout.ready.ReminderListAdapter;
import app.workout.ready.TimeSetListener;
import database.ReminderDatabase;
import androidx.fragment.app.Fragment;

/**
 * The reminder list: each reminder is a time and the weekdays it rings on (mask bit 0 = Sunday),
 * kept in the reminder table. The add button picks a time, then the days; saving schedules it.
 */
public class ReminderFragment extends Fragment {
    public ReminderDatabase database;
    public ReminderListAdapter adapter;
    public Context appContext;
    /**
     * The day mask being edited. Only showReminderDialog resets it, so it keeps the last dialog's
     * value until the next dialog opens.
     */
    public int selectedDays;
    /**
     * Gives a 24-hour, zero-padded time, so 7:05 pm reads 19:05; Locale.US keeps the digits ASCII
     * whatever the device language.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public RecyclerView mReminderRc;
    public String[] weekSimple;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Kept as the application context so it stays valid after the fragment detaches;
        // onReminderSaved uses it, where requireContext would throw.
        appContext = requireContext().getApplicationContext();
        database = ReminderDatabase.getInstance(appContext);
        // Labels for the day dialog; index i goes with mask bit i, so the array must list the week
        // starting on Sunday.
        weekSimple = getResources().getStringArray(R.array.week_simple);
        mReminderRc = view.findViewById(R.id.rc_reminder);
        adapter = new ReminderListAdapter(null);
        adapter.fragment = this;
        // Read once, when the view is created; reminders saved later reach the list only through
        // the adapter or a new view.
        adapter.items.addAll(database.getReminders());
        mReminderRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        mReminderRc.setAdapter(adapter);
        view.findViewById(R.id.fb_add_reminder).setOnClickListener(new ActionClickListener(this, 21));
        return view;
    }

    /** The add button of the older binding: a time first, from now, in 24-hour view. */
    public void addReminder() {
        // The chosen time goes to TimeSetListener, which receives this fragment so the next step
        // can run from there.
        new TimePickerDialog(requireActivity(), new TimeSetListener(this, 0), Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE), true).show();
    }

    /** Asks for the reminder's weekdays; OK saves it (a new one, id -1, is inserted). */
    public void showReminderDialog(Reminder reminder) {
        selectedDays = reminder.days;
        boolean[] checked = new boolean[7];
        // Unpacks the mask into one box per day: days = 5 (binary 101) checks index 0 and index 2
        // and leaves the rest clear.
        for (int day = 0; day < 7; day++) {
            checked[day] = (reminder.days & (1 << day)) != 0;
        }
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(reminder.time)
                .setMultiChoiceItems(weekSimple, checked, new DayChoiceListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ReminderDialogClickListener(this, reminder, 1))
                .show();
    }

    /** A saved reminder means the user has set one up. */
    public void onReminderSaved(Reminder reminder) {
        // commit writes synchronously, so the flag is on disk before this returns.
        AppSettings.getInstance(appContext).editor.putBoolean("IS_SET_REMINDER", true).commit();
    }
}
