/*
 * Previews one day or level of a workout plan passed in the launch extras, and lets the user edit,
 * save, reset or start it. onCreate binds the layout by hand, builds a WorkoutSession from the
 * plan loaded through the application's data container, and lists the chosen day's sets in a
 * RecyclerView through WorkoutAdapter. updateProgressViews recomputes the set count, duration,
 * calories and resume progress after loading, saving and resetting. The options menu toggles the
 * adapter's edit mode, writes the edited days back as JSON, reloads the plan file, or opens an
 * exercise picker whose picks onActivityResult appends. Locked plans for non-premium users get an
 * unlock dialog and an interstitial request, and banner and start ads depend on settings and
 * feature flags.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import app.ui.clicks.ActionClickListener;

import app.callback.CheckedChangeListener;
import app.callback.PreviewAdLoadCallback;

import app.dialog.SetChangeListener;
import dialog.SetEditListener;
import dialog.SwipeCallback;
import dialog.UnlockDialog;

import app.prefs.AppSettings;

import toggles.ToggleListener;

import locale.LocaleContextWrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adapters.WorkoutAdapter;

import sessions.WorkoutSession;

import databinding.FragmentExerciseBinding;

import bindings.ContentBinding;

import app.views.ViewFinder;


import config.FeatureFlags;

import ads.AdManager;

import report.chart.AdListenerAdapter;

import callbacks.AdCallback;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.SelectExerciseActivity;
import com.talnotec.gym.dumbbellworkout.customui.CustomAppBarLayoutBehavior;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoration.WorkoutItemDecoration;

import data.AppContainer;

/**
 * The activity itself is handed to WorkoutAdapter as three constructor arguments, and it
 * implements both listener interfaces; updateExercise is the callback that writes an edited set
 * back into the session.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity

        implements SetEditListener, SetChangeListener {
    // Built in onCreate from views looked up by hand; every view access in this class goes through
    // it, so it must not be used before onCreate has bound the layout.
    public FragmentExerciseBinding binding;
    public AppSettings settings;
    // The application's data manager; it is fetched only when launch extras exist, and it is then
    // shared with the session.
    public AppContainer dataStore;
    public WorkoutAdapter adapter;

    // Plan unparcelled from the "PLAN" extra; its id, type, lock, image, name and plan fields
    // drive the display, progress key, ad rules and saving.
    public CategoryObject category;
    // Launch extras are reused and changed in place: "PARENT" is added before the exercise picker
    // and "PLAN_OBJECT" before the workout starts, so both travel to later screens together with
    // "PLAN" and "DAY_NUMBER".
    public Bundle extras;
    public WorkoutSession session;
    // selectedIndex is the row that updateExercise replaces and is not assigned in this class;
    // progressCount is the number of finished sets read from preferences.
    public int selectedIndex, progressCount = 0;
    // Integer array resource loaded in onCreate and shared with the session.
    public int[] progressSteps;
    // Zero-based index of the day; the screen shows it plus one, and it becomes session.dayIndex.
    public int dayNumber;
    // Kept from onCreateOptionsMenu so the edit and cancel handlers can toggle item visibility;
    // null until the menu has been created.
    public Menu menu;
    public ItemTouchHelper touchHelper;
    // loadInterstitialAd stops early while this is non-null; this class never assigns it, and the
    // load callback receives the activity.
    public InterstitialAd interstitialAd;

    // Requests an interstitial only for a locked plan (lock == 1) when the user is not premium;
    // the load is asynchronous and its result is delivered to PreviewAdLoadCallback.
    public final void loadInterstitialAd() {
        if (interstitialAd != null)
            return;
        if (category.lock == 1 && !settings.isPremium()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,
                    "YOUR_PREVIEW_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new PreviewAdLoadCallback(this));
        }
    }

    // The progress key has no separator between id and "DAY_", so plan id 4, day 0 reads
    // "CURRENT_PROGRESS_4DAY_0".
    public final void updateProgressViews() {
        String progressKey = "CURRENT_PROGRESS_" + category.id + "DAY_" + dayNumber;
        progressCount = settings.preferences.getInt(progressKey, 0);
        ((TextView) binding.exerciseCountText)
                .setText("" + session.getSetCount());
        int time = session.getTotalSeconds();
        // Rest is stored as a string preference, and a value that is not a number makes parseInt
        // throw NumberFormatException.
        int rest = Integer.parseInt(settings.preferences.getString("REST_TIME", "20"));
        // One rest period is added per set, so 10 sets totalling 300 seconds with a 20-second rest
        // give 500 seconds, shown as " 8:20" because %2d pads the minutes to two places.
        time = time + session.getSetCount() * rest;
        ((TextView) binding.durationText)
                .setText(String.format("%2d:%02d", time / 60, time % 60));
        // Calories count exercise time only, at 500 per hour scaled by weight over 65: 300 seconds
        // gives 41.67, and a weight of 78 scales that by 1.2 to 50.
        float cal = session.getTotalSeconds() / 3600F * 500F;
        cal = settings.getCurrentWeight() / 65F * cal;
        ((TextView) binding.caloriesText)
                .setText("" + (int) cal);
        // Resume is offered only for a partial day; 0 or a count equal to or above the set count
        // both fall to the full bar with the resume text hidden. For example, 3 of 12 sets gives
        // 25%, so the bar shows 25 and the text ends in "25%".
        if (progressCount > 0 && progressCount < session.getSetCount()) {
            ((TextView) binding.resumeText).setVisibility(View.VISIBLE);
            float percent = progressCount * 100F / ((float) session.getSetCount());
            ((ProgressBar) binding.progressBar).setMax(100);
            ((ProgressBar) binding.progressBar).setProgress((int) percent);
            ((TextView) binding.progressText).setText(getString(R.string.resume) + String.format("\n%.0f", percent) + "%");
        } else {
            ((ProgressBar) binding.progressBar).setMax(100);
            ((ProgressBar) binding.progressBar).setProgress(100);
            ((TextView) binding.resumeText).setVisibility(View.GONE);
        }
    }

    
    // Replaces the incoming override with the base context's current configuration, keeping only
    // its uiMode, so a night-mode override survives while the locale comes from the wrapped base
    // set up in attachBaseContext; null is passed straight through.
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    
    // Runs before onCreate, so every resource the activity loads, titles and strings included,
    // uses the chosen language.
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = AppSettings.getPreferences(newBase);
        String localeStr = prefs.getString("ST_LANGUAGE", "");
        String lang_code;
        // Values of fewer than two characters, including an empty one, fall back to the device
        // language; a bare code such as "fr" is used as it is; longer values keep only their
        // first two characters, so "fr_FR" becomes "fr".
        if (localeStr.isEmpty() || localeStr.length() < 2)
            lang_code = Locale.getDefault().getLanguage();
        else
            lang_code = localeStr.substring(0, 2);
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang_code));
    }

    
    // Replaces the set at selectedIndex in the current day and redraws only that row; originalSets
    // is untouched because it holds clones.
    @Override
    public final void updateExercise(TimedSet set) {
        session.days.get(session.dayIndex).sets.set(selectedIndex, set);
        adapter.notifyItemChanged(selectedIndex);
    }



    
    // Request 1010 is the exercise picker started from the add_action item; on RESULT_OK the
    // result intent and its extras are read without a null check.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            ArrayList<Integer> actions = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (actions != null && actions.size() > 0) {
                // The count is taken before appending, so the inserted range starts at the first
                // new row: with 8 sets and 3 picks, rows 8 to 10 are announced.
                int start = session.getSetCount();
                for (int actionId : actions) {
                    // Each picked exercise id is added to the current day as a 30-second set.
                    session.days.get(session.dayIndex).addSet(new TimedSet(actionId, 30));
                }
                adapter.notifyItemRangeInserted(start, actions.size());
            }
        }
        if (requestCode == 1112 && resultCode == RESULT_OK) {
            // The tag must match the one used when the dialog is shown in onCreate.
            UnlockDialog unlockDialog = (UnlockDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            // The plan opens only for a completed purchase.
            if (data.getExtras().getBoolean("PREMIUM_MEMBER", false) && settings.isPremium()) {
                unlockDialog.dismiss();
            }
        }
    }

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout; a missing required view aborts with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // missingParent names the view whose resources resolve the missing id; it switches to the
        // content view while that view's children are checked, and back afterwards.
        View missingParent = view;
        int missingId;
        // Each check sets missingId before its lookup, so a break out of "missing" reaches the
        // throw with the first absent view; success leaves by "break bind" and skips the throw.
        bind:
        {
            missing:
            {
                missingId = R.id.adView;
                AdView adView = (AdView) ViewFinder.findChildViewById(view, R.id.adView);
                if (adView == null) break missing;
                missingId = R.id.app_bar;
                AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.app_bar);
                if (appBar == null) break missing;
                missingId = R.id.btn_start;
                FrameLayout startButton = (FrameLayout) ViewFinder.findChildViewById(view, R.id.btn_start);
                if (startButton == null) break missing;
                missingId = R.id.content_preview;
                View contentView = ViewFinder.findChildViewById(view, R.id.content_preview);
                if (contentView == null) break missing;
                missingParent = contentView;
                missingId = R.id.cb_x2_time;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(contentView, R.id.cb_x2_time);
                if (checkBox == null) break missing;
                missingId = R.id.cb_x2_rep;
                CheckBox toggleCheckBox = (CheckBox) ViewFinder.findChildViewById(contentView, R.id.cb_x2_rep);
                if (toggleCheckBox == null) break missing;
                missingId = R.id.layout_x2;
                // Some views, such as this one, are only checked for presence and are not kept in
                // the binding.
                if ((LinearLayout) ViewFinder.findChildViewById(contentView, R.id.layout_x2) == null) break missing;
                missingId = R.id.rc_demo;
                RecyclerView exerciseList = (RecyclerView) ViewFinder.findChildViewById(contentView, R.id.rc_demo);
                if (exerciseList == null) break missing;
                NestedScrollView contentRoot = (NestedScrollView) contentView;
                ContentBinding content = new ContentBinding(checkBox, toggleCheckBox, exerciseList, 17);
                missingParent = view;
                missingId = R.id.coordinator;
                if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) == null) break missing;
                missingId = R.id.img_header;
                ImageView headerImage = (ImageView) ViewFinder.findChildViewById(view, R.id.img_header);
                if (headerImage == null) break missing;
                missingId = R.id.layout_info;
                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_info) == null) break missing;
                missingId = R.id.progress_ready;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_ready);
                if (progressBar == null) break missing;
                missingId = R.id.toolbar;
                if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) == null) break missing;
                missingId = R.id.collapsing_toolbar;
                if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(view, R.id.collapsing_toolbar) == null) break missing;
                missingId = R.id.txt_exercise_count;
                TextView exerciseCountText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_exercise_count);
                if (exerciseCountText == null) break missing;
                missingId = R.id.txt_kcal;
                TextView caloriesText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_kcal);
                if (caloriesText == null) break missing;
                missingId = R.id.txt_level;
                TextView dayText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_level);
                if (dayText == null) break missing;
                missingId = R.id.txt_reset;
                TextView resumeText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_reset);
                if (resumeText == null) break missing;
                missingId = R.id.txt_start;
                TextView progressText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_start);
                if (progressText == null) break missing;
                missingId = R.id.txt_time_execution;
                TextView durationText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_time_execution);
                if (durationText == null) break missing;
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                binding = new FragmentExerciseBinding(root, adView, appBar, startButton, content,
                        headerImage, progressBar, exerciseCountText, caloriesText, dayText, resumeText,
                        progressText, durationText);
                setContentView(root);
                break bind;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(missingId)));
        }

        // The toolbar is found again after setContentView, because the binding does not keep it.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loaded before the session is built, which receives the same array.
        progressSteps = getResources().getIntArray(R.array.progress_step);
        settings = new AppSettings(this);
        extras = getIntent().getExtras();
        // All plan setup happens only when launch extras are present.
        if (extras != null) {
            category = extras.getParcelable("PLAN");
            dayNumber = extras.getInt("DAY_NUMBER");
            int launchCount = FitnessApplication.launchCount;
            dataStore = ((FitnessApplication) getApplicationContext()).dataManager;
            // The header image comes from the app's assets under demo/.
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + category.image))
                    .into((ImageView) binding.headerImage);
            // Types 1 and 3 show a one-based day such as "Day 3" for dayNumber 2, type 2 shows the
            // plan's level, and other types leave the text unchanged.
            if (category.type == 1 || category.type ==
                    3) {
                ((TextView) binding.dayText).setText(getString(R.string.day) + " " + (dayNumber + 1));
            } else if (category.type == 2) {
                ((TextView) binding.dayText).setText("Level " + category.level);
            }
            setTitle(category.name.toUpperCase());
            session = new WorkoutSession();
            session.edited = false;
            session.customized = false;
            session.dataStore = dataStore;
            session.days = new ArrayList<>();
            session.progressSteps = progressSteps;
            session.actions = dataStore.getActions();
            // Replaces the empty list set just above with the days loaded from the plan; dayNumber
            // must be a valid index into them, or the get below throws.
            session.days = dataStore.loadPlan(category.plan);
            session.dayIndex = dayNumber;
            // Keeps copies of the day's sets as they were loaded.
            session.originalSets = new ArrayList<>();
            for (TimedSet set : session.days.get(session.dayIndex).sets) {
                session.originalSets.add(set.clone());
            }
            new LinearLayoutManager(this);
            settings.preferences.getInt("PUSH_UP_LEVEL", 10);

            // The adapter is given the session itself, so later changes to session.days are
            // visible to it once it is notified.
            adapter = new WorkoutAdapter(this, this, this, session);
            // Swipe and drag handling goes through SwipeCallback, which works on the adapter.
            touchHelper = new ItemTouchHelper(new SwipeCallback(adapter));
            // Attaches the drag and swipe helper to the exercise list.
            RecyclerView exerciseList = (RecyclerView) ((ContentBinding) binding.content).recyclerView;
            touchHelper.attachToRecyclerView(exerciseList);

            WorkoutItemDecoration spacingItemDecoration = new WorkoutItemDecoration(this);
            ((RecyclerView) ((ContentBinding) binding.content).recyclerView)
                    .addItemDecoration(spacingItemDecoration, -1);
            ((RecyclerView) ((ContentBinding) binding.content).recyclerView)
                    .setLayoutManager(new GridLayoutManager(this, 1));
            ((RecyclerView) ((ContentBinding) binding.content).recyclerView)
                    .setAdapter(adapter);
            ((RecyclerView) ((ContentBinding) binding.content).recyclerView)
                    .setNestedScrollingEnabled(false);
            // The tag "UnlockTraining" is how onActivityResult finds the dialog again after a
            // purchase.
            if (category.lock == 1 && !settings.isPremium()) {
                UnlockDialog unlockDialog = new UnlockDialog();
                unlockDialog.show(getSupportFragmentManager(), "UnlockTraining");
            }
            // Called only after the session exists, since it reads set counts and times from it.
            updateProgressViews();
            ((FrameLayout) binding.startButton)
                    .setOnClickListener(new ActionClickListener(this, 6));
            ((TextView) binding.resumeText)
                    .setOnClickListener(new ActionClickListener(this, 6));
            ((CheckBox) ((ContentBinding) binding.content).toggleCheckBox)
                    .setOnCheckedChangeListener(new ToggleListener(this,
                            2));
            ((CheckBox) ((ContentBinding) binding.content).checkBox)
                    .setOnCheckedChangeListener(new CheckedChangeListener(this,
                            0));
        }
        // The banner loads only when ads are allowed, the splash check passed and the "banner"
        // flag is on; otherwise it is hidden so it takes no space.
        if (settings.shouldShowAds() && settings.isSplashOk() && FeatureFlags.getInstance().isEnabled("banner")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) binding.adView).loadAd(adRequest);
            ((AdView) binding.adView)
                    .setAdListener(new AdListenerAdapter(this, 5));
        } else {
            ((AdView) binding.adView).setVisibility(View.GONE);
        }
        // Start ads are held by a shared singleton, so they are requested only when it does not
        // already have one loaded.
        if (!AdManager.getInstance().isLoaded() &&
                settings.shouldShowAds() && settings.isSplashOk() &&
                FeatureFlags.getInstance().isEnabled("inter_start")) {
            Log.d("PreviewActivity", "loadAds inter start!");
            AdManager.getInstance()
                    .loadStartAds(this,
                            "YOUR_START_AD_UNIT_ID_1",
                            "YOUR_START_AD_UNIT_ID_2",
                            "YOUR_START_AD_UNIT_ID_3",
                            new AdCallback(7));
        }
        // Runs whether or not extras were present.
        loadInterstitialAd();
    }

    
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exercise_menu, menu);
        // Kept so the edit and cancel handlers can show and hide items later.
        this.menu = menu;
        return true;
    }

    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens the exercise picker with the current extras plus "PARENT" set to 0; the result
            // returns to onActivityResult with code 1010.
            case R.id.add_action:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                startActivityForResult(intent, 1010);
                return true;

            // Entering edit mode shows the default_menu group and hides the edit item; cancel_edit
            // reverses both.
            case R.id.editter:

                adapter.editMode = true;
                adapter.notifyDataSetChanged();
                menu.setGroupVisible(R.id.default_menu, true);
                menu.findItem(R.id.editter).setVisible(false); 
                return true;

            // Leaves edit mode and saves: it re-expands the app bar, lets the custom behaviour
            // scroll it again and keeps nested scrolling off before writing every day to storage.
            case R.id.cancel_edit: {
                adapter.editMode = false;
                adapter.notifyDataSetChanged();
                ((AppBarLayout) binding.appBar).setExpanded(true, true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) ((AppBarLayout) binding.appBar).getLayoutParams()).getBehavior()).shouldScroll = true; 
                ((RecyclerView) ((ContentBinding) binding.content).recyclerView).setNestedScrollingEnabled(false);
                menu.findItem(R.id.editter).setVisible(true); 
                menu.setGroupVisible(R.id.default_menu, false);

                // Each day is written as {"name", "focus", "exercises": [{"actionId", "time"}]};
                // dayIndex is raised before the name is built, so the first day is saved as "Day
                // 1" whatever its title was.
                JSONArray planDays = new JSONArray();
                int dayIndex = 0;
                try {
                    while (dayIndex < session.days.size()) {
                        SequencedSets day = session.days.get(dayIndex);
                        JSONObject dayObject = new JSONObject();
                        dayIndex++;
                        dayObject.put("name", "Day " + dayIndex);
                        dayObject.put("focus", day.note);
                        JSONArray exercises = new JSONArray();
                        for (TimedSet set : day.sets) {
                            JSONObject exercise = new JSONObject();
                            exercise.put("actionId", set.exerciseId);
                            exercise.put("time", set.seconds);
                            exercises.put(exercise);
                        }
                        dayObject.put("exercises", exercises);
                        planDays.put(dayObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Summary views are refreshed from the edited session, and the toast confirms the
                // save.
                dataStore.savePlan(category.plan, planDays.toString());
                updateProgressViews();
                Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();

                return true;
            }
            // Only plan types up to 2 are reloaded; for other types the views are simply
            // refreshed.
            case R.id.set_default:
                if (category.type <= 2) { 
                    AppContainer store = session.dataStore;
                    ArrayList days = new ArrayList<>();
                    try {
                        // Rebuilds every day from the text of "plan/" plus the plan name, in the
                        // same JSON layout that cancel_edit writes.
                        JSONArray array = new JSONArray(store.readText("plan/" + category.plan));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject dayObject = array.getJSONObject(i);
                            SequencedSets day = new SequencedSets();
                            day.title = dayObject.getString("name");
                            day.note = dayObject.getString("focus");
                            // Each day's counter is its index times 25, so the fourth day (i = 3)
                            // gets 75.
                            day.counter = i * 25;
                            JSONArray exercises = dayObject.getJSONArray("exercises");
                            for (int j = 0; j < exercises.length(); j++) {
                                JSONObject exercise = exercises.getJSONObject(j);
                                int actionId = exercise.getInt("actionId");
                                int time = exercise.getInt("time");
                                day.addSet(new TimedSet(actionId, time));
                            }
                            days.add(day);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // session.dayIndex and originalSets are kept as they were; the adapter redraws
                    // from the new list below.
                    session.days = days;
                }
                updateProgressViews();
                adapter.notifyDataSetChanged();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Puts the current day's sets under "PLAN_OBJECT" in the shared extras, next to "PLAN" and
    // "DAY_NUMBER", and starts WorkoutActivity without waiting for a result.
    public final void startWorkout() {
        extras.putParcelable("PLAN_OBJECT", session.days.get(session.dayIndex));
        Intent intent = new Intent(this, WorkoutActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
