/*
 * Shows one saved workout plan as a list of exercise groups that can be expanded and reordered by
 * dragging, and lets the user edit, extend, copy and save it. onCreate picks the plan from the
 * "PLAN" parcelable or from the my_workout row named by CUSTOM_ID. It then loads the plan's groups
 * through the application repository into workoutData, which the adapter reads directly. The
 * dialog callback, the activity result and the menu actions all change workoutData.plans in place
 * and then refresh the adapter. attachBaseContext and applyOverrideConfiguration set the language
 * from preferences before onCreate runs.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.DialogEditWorkout;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.gym.dumbbellworkout.listener.BannerAdListener;
import com.talnotec.gym.dumbbellworkout.listener.ExerciseClickListener;
import com.talnotec.gym.dumbbellworkout.adapter.expandable.PlanAdapter;
import com.talnotec.gym.dumbbellworkout.adapter.provider.PlanBuilder;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import prefs.AppPrefs;
import com.talnotec.gym.dumbbellworkout.data.WorkoutDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements DialogEditWorkout.Listener so an exercise edited in that dialog comes back through
 * onItemUpdated.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.Listener
{
    /**
     * Index into workoutData.plans of the group that receives exercises from onActivityResult;
     * onCreate sets it to 0.
     */
    public int targetGroup;
    public List<ExerciseItem> exercises;
    public PlanStorage repository;
    public WorkoutDatabase database;
    public PlanBuilder workoutData;
    public List<WorkoutPlan> workoutItems;
    public PlanAdapter adapter;
    public MyWorkoutItem workout;
    /**
     * Row id in my_workout; zero or less means the plan comes from the "PLAN" parcelable instead.
     */
    public int customId;
    public Bundle extras;
    public MenuItem copyAllItem;
    /**
     * Passed to the adapter and flipped by the save action; it is false until the first tap.
     */
    public boolean editMode = false;

    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;

    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * Group and child index that onItemUpdated overwrites; both must point at an existing exercise
     * before the dialog reports back, or get and set throw IndexOutOfBoundsException.
     */
    public int editGroup;
    public int editItem;

    @Override
    public void onItemUpdated(WorkoutPlan.PlanExercise item)
    {
        // Replaces the exercise in place, so the group's size and the other exercises' places stay
        // the same.
        workoutData.plans.get(editGroup).exercises.set(editItem, item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1212 are handled, and data and its extras are
        // read without null checks, so such a result must carry them.
        if(resultCode == RESULT_OK && requestCode == 1212)
        {
            // ADD_ACTIONS holds the picked exercise ids; a null or empty list leaves the plan
            // untouched.
            ArrayList<Integer> result = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if(result != null && result.size() > 0)
            {
                for(Integer id : result)
                {
                    //use default values
                    WorkoutPlan.PlanExercise newItem = new WorkoutPlan.PlanExercise();
                    newItem.exerciseId = id;
                    newItem.reps = 12;
                    newItem.sets = 5;
                    newItem.time = 30;

                    //add the item at the specified position
                    newItem.position = workoutData.plans.get(targetGroup).exercises.size();
                    // Position equals the current size, so each id is appended; for example, a
                    // group of 4 exercises gets three new ids at positions 4, 5 and 6, in list
                    // order.
                    workoutData.plans.get(targetGroup).exercises.add(newItem.position, newItem);
                }
                // One refresh after the loop covers every added exercise.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        // Must follow setContentView so mRecyclerView and mAdBanner are found in the inflated
        // layout before they are used below.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        extras = getIntent().getExtras();
        database = FitnessApplication.getInstance(this).database;

        targetGroup = 0;

        // Without extras, the list gets no adapter and only the banner setup below runs.
        if(extras != null)
        {
            customId = extras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).repository;
            // A missing CUSTOM_ID reads as 0, which also selects the parcelable.
            if(customId <= 0)
            {
                workout = extras.getParcelable("PLAN");
            }
            else
            {
                // If the query finds no row or throws, this item keeps its initial field values
                // and still becomes the workout.
                MyWorkoutItem item = new MyWorkoutItem();
                try {
                    Cursor cursor = database.db.rawQuery("select * from my_workout where id =" + customId, null);
                    if (cursor.moveToFirst()) {
                        item.name = cursor.getString(cursor.getColumnIndex("name"));
                        item.time = cursor.getString(cursor.getColumnIndex("time"));
                        item.plan = cursor.getString(cursor.getColumnIndex("plan"));
                        item.id = cursor.getInt(cursor.getColumnIndex("id"));
                        item.total = cursor.getInt(cursor.getColumnIndex("total"));
                        item.image = cursor.getString(cursor.getColumnIndex("image"));
                        // Type, status and progress are fixed for every plan loaded from a row.
                        item.type = 3;
                        item.status = 0;
                        item.progress = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                workout = item;
            }

            exercises = repository.loadExercises();
            // workout.plan is the key the groups are loaded from, and the save action writes back
            // under the same key.
            workoutItems = repository.loadPlan(workout.plan);
            workoutData = new PlanBuilder();
            // Clearing first leaves workoutData.plans holding exactly the loaded groups.
            workoutData.plans.clear();
            workoutData.plans.addAll(workoutItems);

            DraggableItemAnimator animator = new DraggableItemAnimator();

            RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
            RecyclerViewExpandableItemManager expandableManager = new RecyclerViewExpandableItemManager(null);
            // Every group starts expanded.
            expandableManager.setDefaultGroupsExpandedState(true);

            // The adapter holds workoutData itself, so in-place changes to plans show after
            // notifyDataSetChanged.
            adapter = new PlanAdapter(this,workoutData,expandableManager,exercises,editMode);
            adapter.listener = new ExerciseClickListener(this);

            // wrap the adapter for expandable groups
            RecyclerView.Adapter expandableAdapter = expandableManager.createWrappedAdapter(adapter);

            // wrap it again for drag and drop
            RecyclerView.Adapter dragDropAdapter = dragDropManager.createWrappedAdapter(expandableAdapter);

            // The list gets the outermost wrapper; the plain adapter is kept for editMode and
            // notifyDataSetChanged.
            mRecyclerView.setAdapter(dragDropAdapter);
            mRecyclerView.setItemAnimator(animator);

            // attach the drag manager to the list, with the edge glow matching its orientation
            dragDropManager.attachRecyclerView(mRecyclerView);

            // attach the expandable manager to the list
            expandableManager.attachRecyclerView(mRecyclerView);
        }

        // The banner stays hidden unless AppPrefs reports that ads are enabled and the device is
        // online; BannerAdListener then receives the ad's events.
        mAdBanner.setVisibility(View.GONE);
        if(AppPrefs.getInstance(this).isAdsEnabled() && AppPrefs.getInstance(this).isOnline())
        {
            AdRequest request = new AdRequest.Builder().build();
            mAdBanner.loadAd(request);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }

    // keeps the requested ui mode while taking everything else from the base context
    @Override
    public void applyOverrideConfiguration (Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // setTo copies every field from the base configuration, so uiMode is saved first and
            // restored afterwards.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext (Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        // An unset preference yields the empty string, which falls through to the default locale.
        String appLanguage = prefs.getString("ST_LANGUAGE","");
        // Values of two characters or more are cut to their first two, e.g. "pt_BR" becomes "pt".
        // Otherwise the default locale's language is used.
        if(!appLanguage.isEmpty() && appLanguage.length() >= 2)  {
            appLanguage = appLanguage.substring(0,2);
        } else {
            appLanguage = Locale.getDefault().getLanguage();
        }
        // The wrapped context applies the chosen language to every resource this activity loads.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase,appLanguage));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so the save action can hide or show it; it stays null until the menu is created.
        copyAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else if(id == R.id.action_save)
        {
            // First tap: editMode becomes true, the copy action is hidden, the title becomes
            // txt_edit and the plan is saved. Second tap: editMode is false again, the copy action
            // returns, the title becomes txt_save and nothing is saved.
            editMode = !editMode;
            if(editMode)
            {
                copyAllItem.setVisible(false);
                item.setTitle(R.string.txt_edit);
                // build() turns the current groups into the form stored under workout.plan.
                repository.savePlan(workout.plan,workoutData.build());
                Toast.makeText(this,"Update plan " + workout.name,Toast.LENGTH_SHORT).show();
            }
            else
            {
                copyAllItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }
            // The adapter's flag is set before the refresh so every row redraws in the new mode.
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            return true;
        }
        else if((id == R.id.action_copy_to_all))
        {
           // replace every other group with copies of the first one
           for (int i = 1; i < workoutData.plans.size(); i++)
           {
               // Cleared first so group i ends up holding only the copies.
               workoutData.plans.get(i).exercises.clear();
               for (WorkoutPlan.PlanExercise exercise : workoutData.plans.get(0).exercises)
               {
                   WorkoutPlan group = workoutData.plans.get(i);
                   WorkoutPlan.PlanExercise copy = exercise.clone();
                   // Each copy takes the group's nextPosition and advances it; with nextPosition 7
                   // and three exercises, the copies get 7, 8 and 9, and nextPosition is left at
                   // 10.
                   copy.position = group.nextPosition++;
                   group.exercises.add(copy);
               }
           }
           adapter.notifyDataSetChanged();
           return true;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

}
