package com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;
import adapter.WeekGoalHolder;
import y0.t_2;

/**
 * The weekly goal: how many workout days a week the user aims for (GOAL_OF_WEEK, set on
 * SetGoalActivity), and the plans to reach it with.
 */
public class WeekGoalFragment extends t_2 {
    TextView goalText;

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_goal, container, false);
        goalText = view.findViewById(R.id.week_goal_text);
        view.findViewById(R.id.week_goal_set).setOnClickListener(v -> m0(new Intent(t(), SetGoalActivity.class)));
        // kind 2: a plan list whose rows open the plan through ItemClickListener
        WeekGoalHolder adapter = new WeekGoalHolder(2);
        adapter.host = this;
        adapter.items.addAll(((FitnessApplication) v().getApplicationContext()).dataManager.getCategoryMap().values());
        RecyclerView list = view.findViewById(R.id.week_goal_plans);
        list.setLayoutManager(new LinearLayoutManager(v()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        int goal = AppSettings.getInstance(v()).sharedPreferences.getInt("GOAL_OF_WEEK", 3);
        goalText.setText(getString(R.string.week_goal_days, goal));
    }
}
