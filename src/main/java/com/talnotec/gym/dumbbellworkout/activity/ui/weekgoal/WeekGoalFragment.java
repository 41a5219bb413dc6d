/*
 * Shows the weekly goal and how many distinct days of the current week have a workout.
 * onCreateView builds the plan list, computes the week's first day once, and observes the history
 * in that range, storing the distinct-day count in daysDone. onResume re-reads GOAL_OF_WEEK, so a
 * change made on SetGoalActivity shows on return. Both paths end in showProgress, which reads the
 * goal again and pairs it with daysDone.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.Calendar;
import java.util.HashSet;

import app.history.HistoryViewModel;
import app.history.LocalDay;
import app.prefs.AppSettings;
import adapter.WeekGoalHolder;
import androidx.fragment.app.Fragment;

/**
 * The weekly goal: how many workout days a week the user aims for (GOAL_OF_WEEK, set on
 * SetGoalActivity), and the plans to reach it with.
 */
public class WeekGoalFragment extends Fragment {
    TextView goalText;
    TextView progressText;
    /** The days of this week with a workout in the history. */
    int daysDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_goal, container, false);
        goalText = view.findViewById(R.id.week_goal_text);
        progressText = view.findViewById(R.id.week_goal_progress);
        view.findViewById(R.id.week_goal_set).setOnClickListener(v -> startActivity(new Intent(requireActivity(), SetGoalActivity.class)));
        // kind 2: a plan list whose rows open the plan through ItemClickListener
        WeekGoalHolder adapter = new WeekGoalHolder(2);
        adapter.host = this;
        adapter.items.addAll(((FitnessApplication) requireContext().getApplicationContext()).dataManager.getCategoryMap().values());
        RecyclerView list = view.findViewById(R.id.week_goal_plans);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // This week runs from its first day (FIRST_DAY_OF_WEEK, 1 = Sunday as Calendar counts) to
        // today, in the days the history stores.
        int firstDayOfWeek = AppSettings.getInstance(requireContext()).sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 1);
        long today = LocalDay.of(System.currentTimeMillis());
        // Days back to the week's start: today Wednesday (4) with Monday (2) first gives (4 - 2 +
        // 7) % 7 = 2, and today Sunday (1) gives (1 - 2 + 7) % 7 = 6, back to Monday. The + 7
        // keeps the remainder from going negative.
        long weekStart = today - (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        HistoryViewModel history = new ViewModelProvider(this).get(HistoryViewModel.class);
        // Tied to the view's lifecycle, so results stop arriving after the view is destroyed.
        history.historyRepository.getHistoryInRange(weekStart, today).observe(getViewLifecycleOwner(), items -> {
            // A set of dates, so two workouts on one day count once.
            HashSet<Long> days = new HashSet<>();
            for (HistoryItem item : items) {
                days.add(item.getDate());
            }
            daysDone = days.size();
            showProgress();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        int goal = AppSettings.getInstance(requireContext()).sharedPreferences.getInt("GOAL_OF_WEEK", 3);
        goalText.setText(getString(R.string.week_goal_days, goal));
        // daysDone stays 0 until the history delivers its first result.
        showProgress();
    }

    /** This week's workout days against the goal. */
    void showProgress() {
        int goal = AppSettings.getInstance(requireContext()).sharedPreferences.getInt("GOAL_OF_WEEK", 3);
        progressText.setText(getString(R.string.week_goal_progress, daysDone, goal));
    }
}
