/*
 * Shows a saved workout plan as an expandable, drag-enabled list of groups of timed sets and lets
 * the user edit, extend, copy and save it. onCreate loads the plan either from the "PLAN" parcel
 * or from a my_workout row, parses it into groupList, and builds the list only when the launching
 * intent has extras. The adapter holds the same groupList, so every change (a set replaced via
 * onSetUpdated, exercises returned to onActivityResult, a copy from the menu) mutates that list in
 * place and then redraws the whole adapter. Save writes groupList back through the repository and
 * switches the adapter into reorder mode.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import locale.LocaleContextWrapper;

import report.chart.AdListenerAdapter;

import plan.WorkoutGroupList;

import com.talnotec.gym.dumbbellworkout.adapter.expandable.ExpandableWorkoutAdapter;

import dialog.SetChangeListener;

import app.prefs.AppSettings;
import bindings.ActivityCustomMyWorkoutBinding;

import database.ReminderDatabase;

import app.views.ViewFinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import callbacks.AdapterCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;


import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import data.AppContainer;

/**
 * Receives edited sets from the adapter's dialogs through SetChangeListener.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements SetChangeListener {
    public ActivityCustomMyWorkoutBinding binding;
    public ReminderDatabase dbHelper;
    public Bundle extras;
    /**
     * Row id in my_workout; zero or below means the plan comes from the intent parcel instead, and
     * a missing key also reads as 0.
     */
    public int customId;
    /**
     * Shared with the adapter as the same instance, so changes made here appear after a
     * notifyDataSetChanged.
     */
    public WorkoutGroupList groupList;
    public ExpandableWorkoutAdapter expandableAdapter;
    public AppContainer repository;
    public Menu menu;
    public CategoryObject plan;
    public ArrayList exerciseList;
    public ArrayList planItems;
    /**
     * Group and set index that onSetUpdated overwrites.
     */
    public int editGroup;
    public int editItem;
    /**
     * Group that exercises picked in onActivityResult are appended to; onCreate starts it at 0.
     */
    public int targetGroup;

    /**
     * Copies the base context's whole configuration, including the locale chosen in
     * attachBaseContext, into the override and keeps only the override's own UI mode.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Stored values of fewer than two characters fall back to the device language; others
        // keep their first two, e.g. "pt_BR" gives "pt".
        String la = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "");
        if (la.isEmpty() || la.length() < 2) la = Locale.getDefault().getLanguage();
        else la = la.substring(0, 2);
        // Wrapping happens before super so that resources load in the chosen language.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, la));
    }

    @Override
    public void onSetUpdated(TimedSet timedSet) {
        // Replaces the set in place and does not add or remove one, so the group's size stays the
        // same.
        groupList.groups.get(editGroup).sets.set(editItem, timedSet);
        expandableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1212 that came back OK are handled; each returned id
        // becomes a 30-second set.
        if (resultCode == Activity.RESULT_OK && requestCode == 1212) {
            Bundle bundle = data.getExtras();
            ArrayList<Integer> actions = bundle.getIntegerArrayList("ADD_ACTIONS");
            if (actions != null && actions.size() > 0) {
                for (Integer i : actions) {
                    TimedSet s = new TimedSet();
                    s.exerciseId = i;
                    s.seconds = 30;
                    // The order equals the current group size, so each set goes to the end: a
                    // group with 3 sets gets orders 3 and 4 for two added exercises.
                    s.order = groupList.groups.get(targetGroup).sets.size();
                    groupList.groups.get(targetGroup).sets.add(s.order, s);
                }
                expandableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built by hand, and requireView fails at start if the layout lacks the ad
        // or list view.
        View root = getLayoutInflater().inflate(R.layout.activity_custom_my_workout, null, false);
        AdView adView = (AdView) requireView(root, R.id.adView);
        RecyclerView recyclerView = (RecyclerView) requireView(root, R.id.rc_custom_workout);
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityCustomMyWorkoutBinding(layout, adView, recyclerView);
        setContentView(layout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        extras = getIntent().getExtras();
        dbHelper = ReminderDatabase.getInstance(this);
        targetGroup = 0;

        if(extras != null){
            customId = extras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).dataManager;
            if(customId <= 0) {
                plan = (CategoryObject) extras.getParcelable("PLAN");
            } else {
                // If no row matches, the blank object is still used as the plan.
                CategoryObject object = new CategoryObject();
                SQLiteDatabase db = (SQLiteDatabase) dbHelper.db;
                try {
                    // Only the first matching row is read.
                    Cursor cursor = db.rawQuery("select * from my_workout where id =" + customId, null);
                    if (cursor.moveToFirst()) {
                        object.name = cursor.getString(cursor.getColumnIndex("name"));
                        object.time = cursor.getString(cursor.getColumnIndex("time"));
                        object.plan = cursor.getString(cursor.getColumnIndex("plan"));
                        object.id = cursor.getInt(cursor.getColumnIndex("id"));
                        object.total = cursor.getInt(cursor.getColumnIndex("total"));
                        object.image = cursor.getString(cursor.getColumnIndex("image"));
                        object.type = 3;
                        object.level = 0;
                        object.lock = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plan = object;
            }
            exerciseList = repository.getExercises();
            planItems = repository.parsePlan(plan.plan);
            // Whatever groups the constructor creates are cleared, so the list holds exactly the
            // parsed plan items.
            WorkoutGroupList groupList = new WorkoutGroupList(2);
            this.groupList = groupList;
            groupList.groups.clear();
            groupList.groups.addAll(planItems);

            RecyclerViewDragDropManager dragManager = new RecyclerViewDragDropManager();

            RecyclerViewExpandableItemManager expandableManager = new RecyclerViewExpandableItemManager(null);

            // create adapter
            ExpandableWorkoutAdapter expandableAdapter = new ExpandableWorkoutAdapter();
            // Stable ids let the expandable and drag managers track items across moves and
            // expansions.
            expandableAdapter.setHasStableIds(true);
            expandableAdapter.groupList = this.groupList;
            expandableAdapter.expandableManager = expandableManager;
            expandableAdapter.setChangeListener = this;
            expandableAdapter.exercises = exerciseList;
            // The list starts in edit mode; only Save turns on reorder mode.
            expandableAdapter.isReorder = false;
            AppSettings.getInstance(this);
            this.expandableAdapter = expandableAdapter;

            expandableAdapter.itemCallback = new AdapterCallback(this, 13);

            // The adapter is wrapped twice, expandable inside and drag-drop outside, and only the
            // outer wrapper is set on the list; both managers are attached after setAdapter.
            RecyclerView.Adapter expandableWrapper = expandableManager.createWrappedAdapter(expandableAdapter);
            binding.recyclerView.setAdapter(dragManager.createWrappedAdapter(expandableWrapper)); // requires *wrapped* adapter
            binding.recyclerView.setItemAnimator(new RefactoredDefaultItemAnimator());
            dragManager.attachRecyclerView(binding.recyclerView);
            expandableManager.attachRecyclerView(binding.recyclerView);
        }

        // The banner stays hidden unless ads are enabled and isSplashOk passes.
        binding.adView.setVisibility(View.GONE);
        if (AppSettings.getInstance(this).shouldShowAds() && AppSettings.getInstance(this).isSplashOk()){
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
            binding.adView.setAdListener(new AdListenerAdapter(this, 2));
        }
    }

    // Finds a required child view or fails with the missing view's resource name.
    private static View requireView(View parent, int id) {
        View view = ViewFinder.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exercise_history, menu);
        // Kept so that the menu handlers can toggle the edit group and the edit action.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            // Group 0 is the source: every other group is emptied and refilled with clones, so
            // with 3 groups and 4 sets in group 0, groups 1 and 2 each end with 4 independent
            // copies.
            case R.id.action_plan_copy:
                for (int j = 1; j < groupList.groups.size(); j++) {
                    groupList.groups.get(j).sets.clear();
                    for (final TimedSet set : groupList.groups.get(0).sets) {
                        TimedSet s = set.clone();
                        groupList.groups.get(j).addSet(s);
                    }
                }
                expandableAdapter.notifyDataSetChanged();
                return true;
            // Shows the edit group, hides the edit action and leaves reorder mode.
            case R.id.action_plan_edit:
                expandableAdapter.isReorder = false;
                expandableAdapter.notifyDataSetChanged();
                menu.setGroupVisible(R.id.group_edit, true);
                menu.findItem(R.id.action_plan_edit).setVisible(false);
                return true;
            // Reverses the edit toggle, stores the serialized groups under plan.plan, and switches
            // the list to reorder mode.
            case R.id.action_save:
                menu.setGroupVisible(R.id.group_edit, false);
                menu.findItem(R.id.action_plan_edit).setVisible(true);

                repository.updatePlan(plan.plan, groupList.serialize());
                Toast.makeText(this, "Update plan " + plan.name, Toast.LENGTH_SHORT).show();

                expandableAdapter.isReorder = true;
                expandableAdapter.notifyDataSetChanged();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
