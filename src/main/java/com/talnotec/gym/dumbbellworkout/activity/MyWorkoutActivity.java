/*
 * Lists the user's custom workouts, which are the rows of type 3 in the my_workout table, and lets
 * the user create, open, edit or delete them. Creating a workout builds a day-by-day plan in
 * memory with PlanBuilder and inserts a row to get an id. It then renames the plan file after that
 * id, saves the plan through PlanStorage and opens CustomMyWorkoutActivity. openWorkout picks the
 * next screen from the item's day count, and loadWorkouts rebuilds the list and its adapter from
 * the table. Two flags link screen changes to onResume: mNeedsReload reloads the list on return,
 * and mInterstitialShown finishes a back navigation that was put off for an ad.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import locale.LocaleContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.gym.dumbbellworkout.common.adapter.MyWorkoutAdapter;

import prefs.AppPrefs;
import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import com.talnotec.gym.dumbbellworkout.data.WorkoutDatabase;
import fitness.workout.app.core.listener.InterstitialAdListener;
import fitness.workout.app.core.listener.WorkoutAdListener;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import com.talnotec.gym.dumbbellworkout.adapter.provider.PlanBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Receives the adapter's WorkoutListener callbacks, so the taps and deletes on list rows arrive in
 * openWorkout, openCustomWorkout and onDeleteWorkout.
 */
public class MyWorkoutActivity extends AppCompatActivity implements MyWorkoutAdapter.WorkoutListener {
    @BindView(R.id.rc_my_workout)
    public RecyclerView mRcWorkout;
    @BindView(R.id.img_add_new_workout)
    public ImageView mAddWorkout;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    public InterstitialAd mInterstitialAd;


    public AppPrefs mSettings;
    public WorkoutDatabase mDatabase;
    /**
     * Holds the list from the latest loadWorkouts call, which is the same list the adapter shows.
     */
    public List<MyWorkoutItem> mWorkouts;
    public MyWorkoutAdapter mAdapter;
    /**
     * Its plans list is replaced on every OK press, so one dialog never adds days to the plan of
     * an earlier one.
     */
    public PlanBuilder mPlanBuilder;
    public PlanStorage mPlanStorage;

    /**
     * Set just before the interstitial is shown, so onResume knows a back press is still pending.
     */
    public boolean mInterstitialShown = false;
    /**
     * Set before leaving for a screen that can change the workouts or their plans, and cleared by
     * onResume once the list has been reloaded.
     */
    public boolean mNeedsReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workout);
        ButterKnife.bind(this);

        mSettings = new AppPrefs(this);

        mPlanBuilder = new PlanBuilder();
        // Uses the application's shared PlanStorage, so the plan files saved here are the ones
        // that openWorkout and other screens load.
        mPlanStorage = FitnessApplication.get(this).planStorage;
        mAddWorkout.setOnClickListener(view -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyWorkoutActivity.this);

            LayoutInflater inflater = LayoutInflater.from(MyWorkoutActivity.this);
            View customView = inflater.inflate(R.layout.dialog_create_my_workout, null);
            NumberPicker dayPicker = customView.findViewById(R.id.npk_reps_number);
            // Leaves the picker out of its parent's saved view state while keeping its own state
            // saving on.
            dayPicker.setSaveFromParentEnabled(false);
            dayPicker.setSaveEnabled(true);
            // Range is 1 to 60 with 28 preselected, so dayCount is never zero and day 0 always exists
            // below.
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(60);
            dayPicker.setValue(28);
            // Blocks focus on the picker's inner text field, so the value changes only by
            // scrolling the wheel.
            dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            dayPicker.setWrapSelectorWheel(true);
            EditText edtWorkoutName = customView.findViewById(R.id.edt_my_workout_name);

            dialogBuilder.setView(customView);
            dialogBuilder.setPositiveButton(getString(R.string.txt_ok), (DialogInterface dialog, int which) -> {
                int dayCount = dayPicker.getValue();
                // The list starts empty here; for example, 28 days gives 28 empty plans titled
                // Custom, at indices 0 to 27.
                mPlanBuilder.plans = new ArrayList<>();
                for (int i = 0; i < dayCount; i++) {
                    WorkoutPlan plan = new WorkoutPlan();
                    plan.title = "Custom";
                    mPlanBuilder.plans.add(plan);
                }
                if(dayCount > 0) {
                    // Default exercises for the first day
                    addExercise(0, 73, 30, 0, 10);
                    addExercise(0, 72, 30, 0, 10);
                    addExercise(0, 69, 30, 0, 10);
                    addExercise(0, 70, 30, 0, 10);
                    addExercise(0, 71, 30, 0, 10);
                    addExercise(0, 66, 30, 0, 10);
                    addExercise(0, 65, 30, 0, 10);
                    addExercise(0, 0, 12, 5, 30);
                    addExercise(0, 1, 12, 5, 30);
                    addExercise(0, 5, 12, 6, 30);
                    addExercise(0, 6, 12, 6, 30);
                    // Some exercise ids are added twice, and each call still makes a separate
                    // entry with its own id taken from nextId.
                    addExercise(0, 35, 12, 4, 30);
                    addExercise(0, 35, 12, 4, 30);
                    addExercise(0, 34, 12, 6, 30);
                    addExercise(0, 34, 12, 6, 30);
                    addExercise(0, 33, 12, 4, 30);
                    addExercise(0, 33, 12, 4, 30);
                    addExercise(0, 7, 12, 6, 30);
                    addExercise(0, 7, 12, 6, 30);
                }



                // An empty name returns before any row or file is written, and the positive button
                // has already dismissed the dialog, so the user has to open it again.
                if(edtWorkoutName.getText().toString().isEmpty()){
                    Toast.makeText(this, "Please enter workout name!!!", Toast.LENGTH_SHORT).show();
                    return;
                }



                MyWorkoutItem workout = new MyWorkoutItem();

                workout.name = edtWorkoutName.getText().toString();
                // Stores the creation moment as epoch milliseconds in text form.
                workout.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
                workout.plan = "custom_plan_1.json";
                workout.total = dayPicker.getValue();
                workout.image = "custom_workout.jpg";

                ContentValues values = new ContentValues();
                values.put("time", workout.time);
                values.put("name", workout.name);
                values.put("plan", workout.plan);
                values.put("total", workout.total);
                values.put("image", workout.image);
                // Type 3 marks the row as a custom workout, which is the value loadWorkouts
                // filters on.
                values.put("type", 3);
                values.put("level", 0);
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, and it is cast
                // to int here.
                int id = (int) mDatabase.db.insert("my_workout", null, values);
                workout.plan = "custom_plan_" + id + ".json";
                workout.id = id;

                // The plan file name depends on the generated row id
                ContentValues updateValues = new ContentValues();
                updateValues.put("time", workout.time);
                updateValues.put("plan", workout.plan);
                // The filter is built by joining the id into the string, and the time is written
                // again along with the new plan name.
                mDatabase.db.update("my_workout", updateValues, "id = " + workout.id, null);

                // Saved under the id-based name so openWorkout can load it later through plan.
                mPlanStorage.savePlans(workout.plan, mPlanBuilder.build());

                mNeedsReload = true;
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                // A new workout starts with no progress recorded under its id.
                mSettings.setPlanProgress(id, 0);
                Bundle bundle = new Bundle();
                bundle.putInt("CUSTOM_ID", id);
                intent.putExtras(bundle);
                startActivity(intent);

                // Reloads at once so the new row is already listed when the user comes back, even
                // before onResume reloads again.
                loadWorkouts();
            }).setNegativeButton(getString(R.string.txt_cancel), null).show();
        });

        // Must be set before the loadWorkouts call below and before any OK press, because both
        // read mDatabase.db.
        mDatabase = WorkoutDatabase.getInstance(this, "workout.db");

        // The banner starts hidden and is loaded only for free users who have ads enabled.
        mAdBanner.setVisibility(View.GONE);
        if (mSettings.isFreeUser() && mSettings.isAdsEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new WorkoutAdListener(this));
        }

        // The interstitial object is always created, but it is loaded only for free users with ads
        // enabled; onBackPressed checks isLoaded, so an ad that was never loaded is never shown.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if (mSettings.isFreeUser() && mSettings.isAdsEnabled()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new InterstitialAdListener(this));
        }

        loadWorkouts();
    }

    // Appends an exercise to the given day of the plan being built
    private void addExercise(int day, int exerciseId, int amount, int variant, int rest) {
        WorkoutPlan plan = mPlanBuilder.plans.get(day);
        WorkoutPlan.Exercise exercise = new WorkoutPlan.Exercise(exerciseId, amount, variant, rest);
        exercise.id = plan.nextId++;
        plan.exercises.add(exercise);
    }

    /**
     * Reads every type 3 row, sets level and progress to 0 for each item, then creates a new
     * adapter and sets the layout manager again on every call. If the query throws, the stack
     * trace is printed and the list keeps any rows read before the failure, possibly none.
     */
    public final void loadWorkouts() {
        ArrayList<MyWorkoutItem> list = new ArrayList<>();
        try {
            Cursor cursor = mDatabase.db.rawQuery("select * from my_workout where type = 3", null);
            if (cursor.moveToFirst()) {
                do {
                    MyWorkoutItem item = new MyWorkoutItem();
                    item.name = cursor.getString(cursor.getColumnIndex("name"));
                    item.time = cursor.getString(cursor.getColumnIndex("time"));
                    item.plan = cursor.getString(cursor.getColumnIndex("plan"));
                    item.id = cursor.getInt(cursor.getColumnIndex("id"));
                    item.total = cursor.getInt(cursor.getColumnIndex("total"));
                    item.image = cursor.getString(cursor.getColumnIndex("image"));
                    item.type = 3;
                    item.level = 0;
                    item.progress = 0;
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkouts = list;
        mAdapter = new MyWorkoutAdapter(list);
        mAdapter.mListener = this;
        // A grid with one column lays the workouts out as a single vertical list.
        mRcWorkout.setLayoutManager(new GridLayoutManager(this, 1));
        mRcWorkout.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        // The divider of an earlier load is replaced, so dividers do not stack.
        if (mRcWorkout.getItemDecorationCount() > 0) mRcWorkout.removeItemDecorationAt(0);
        mRcWorkout.addItemDecoration(dividerItemDecoration, -1);
    }

    @Override
    public void openWorkout(MyWorkoutItem item) {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", item);
        // More than one day opens the week screen. Exactly one day loads the plan and checks day
        // 0. A total of zero or less returns without opening anything.
        if (item.total > 1) {
            intent = new Intent(this, WeekActivity.class);
        } else if (item.total == 1) {
            // Loads the file named in item.plan; plans.get(0) needs the file to hold at least one
            // day.
            List<WorkoutPlan> plans = mPlanStorage.loadPlans(item.plan);
            // An empty first day goes to RestTimeActivity. Otherwise PreviewActivity opens with
            // DAY set to 0, and both branches set plan type 1 and ask for a reload.
            if (plans.get(0).exercises.size() == 0) {
                mSettings.setPlanType(1);
                mNeedsReload = true;
                intent = new Intent(this, RestTimeActivity.class);
            } else {
                mSettings.setPlanType(1);
                mNeedsReload = true;
                intent = new Intent(this, PreviewActivity.class);
                bundle.putInt("DAY", 0);
            }
        } else {
            return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openCustomWorkout(MyWorkoutItem item) {
        mNeedsReload = true;
        Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
        Bundle bundle = new Bundle();
        // Only the row id is passed, so the editing screen looks up the rest of the workout
        // itself.
        bundle.putInt("CUSTOM_ID", item.id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeleteWorkout(MyWorkoutItem item) {
        // Deletes the row by joining its id into the filter, then rebuilds the list from the
        // table.
        mDatabase.db.delete("my_workout", "id = " + item.id, null);
        loadWorkouts();
        Toast.makeText(this, "Deleted this workout!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode and takes every other setting from the base context, so
        // the locale applied in attachBaseContext is not overwritten.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Reads the ST_LANGUAGE key from the default shared preferences of the incoming context,
        // before the activity's own resources exist.
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(newBase);

        String lang_code = pre.getString("ST_LANGUAGE", "");

        // A stored code of two characters or more is cut to its first two, e.g. "pt-BR" becomes
        // "pt". An empty or one-letter value falls back to the device language.
        String language;
        if (lang_code.isEmpty() || lang_code.length() < 2)
            language = Locale.getDefault().getLanguage();
        else
            language = lang_code.substring(0, 2);

        Context context = LocaleContextWrapper.wrap(newBase, language);

        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is loaded, it is shown and the back navigation is put off until
        // onResume; otherwise the back press happens at once.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialShown = true;
            mInterstitialAd.show();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home arrow is handled here, and it goes through onBackPressed so it
        // can also show the ad.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls super.onBackPressed directly to skip the ad check above, so the interstitial is
        // not shown a second time.
        if (mInterstitialShown) {
            mInterstitialShown = false;
            super.onBackPressed();
        }

        if (mNeedsReload) {
            mNeedsReload = false;
            loadWorkouts();
        }
    }
}
