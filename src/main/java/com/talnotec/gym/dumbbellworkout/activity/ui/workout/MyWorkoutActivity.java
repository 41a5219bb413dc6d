/*
 * Shows the user's saved workouts in a one-column list read from ReminderDatabase, with a banner
 * and an interstitial ad that are requested only when the ad settings allow it. Before any
 * resources load, the base context is wrapped with the stored language, and the override
 * configuration keeps only its own uiMode. When a back press shows the interstitial, the activity
 * records that in backAdPending and completes the back navigation in onResume. onResume also
 * rebuilds the list whenever needsRefresh is true, then clears that flag.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import app.ui.clicks.ActionClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import locale.LocaleContextWrapper;

import plan.WorkoutGroupList;

import adapter.WeekGoalHolder;

import app.prefs.AppSettings;

import database.ReminderDatabase;

import bindings.ContentBinding;

import app.views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;


import com.google.android.gms.ads.AdRequest;

import decoration.WorkoutItemDecoration;

import data.AppContainer;

import app.callback.AdLoadCallback;

import report.chart.AdListenerAdapter;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final int DEFAULT_MODE = 0;

    public WeekGoalHolder workoutAdapter;
    public AppSettings adSettings;
    public ReminderDatabase workoutRepository;
    /**
     * Set only when a back press has shown the interstitial; onResume clears it and then performs
     * the deferred back navigation.
     */
    public boolean backAdPending = false;
    public WorkoutGroupList groupList;
    /**
     * Read and cleared in onResume; true makes it call setupWorkoutList again.
     */
    public boolean needsRefresh = false;
    /**
     * While null, a back press navigates immediately instead of showing an ad.
     */
    public InterstitialAd interstitialAd;
    public AppContainer appConfig;
    public ContentBinding binding;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {

            // Only uiMode survives from the override; every other setting is copied from the base
            // context's resources, so the language applied in attachBaseContext is not replaced.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = AppSettings.getPreferences(newBase);
        String activeLanguage = prefs.getString("ST_LANGUAGE", "");
        // Empty or short values (fewer than two characters) fall back to the device language; longer
        // values are cut to the first two characters, e.g. "de_AT" becomes "de".
        if (activeLanguage.equals("") || activeLanguage.length() < 2) {
            activeLanguage = Locale.getDefault().getLanguage();
        } else {
            activeLanguage = activeLanguage.substring(0, 2);
        }
        // This runs before super, so every resource the activity loads uses the chosen language.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, activeLanguage));
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            backAdPending = true;
            // Navigation is deferred: the flag set above makes onResume call super.onBackPressed
            // when the activity resumes.
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_my_workout, null, false);
        // Tracks the view currently being looked up, so the exception names the first one missing;
        // for example, if adView is found but fab_add is not, the message names fab_add.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewFinder.findChildViewById(root, R.id.adView);
        if (adView != null) {
            missingId = R.id.fab_add;
            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(root, R.id.fab_add);
            if (fab != null) {
                missingId = R.id.rc_my_workout;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rc_my_workout);
                if (recyclerView != null) {
                    RelativeLayout layout = (RelativeLayout) root;
                    // Later code reaches the ad, the button and the list only through this
                    // binding.
                    binding = new ContentBinding(layout, adView, fab, recyclerView, 15);
                    setContentView(layout);
                    this.adSettings = new AppSettings(this);
                    groupList = new WorkoutGroupList(2);
                    int i = FitnessApplication.initialValue;
                    this.appConfig = ((FitnessApplication) getApplicationContext()).dataManager;
                    this.workoutRepository = ReminderDatabase.getInstance(this);
                    ((FloatingActionButton) binding.fab).setOnClickListener(new ActionClickListener(this, 5));
                    ((AdView) binding.adView).setVisibility(View.GONE);
                    if (adSettings.shouldShowAds() && adSettings.isSplashOk()) {
                        ((AdView) binding.adView).loadAd(new AdRequest.Builder().build());
                        ((AdView) binding.adView).setAdListener(new AdListenerAdapter(this, 4));
                    }

                    // The interstitial check reads a separate instance from getInstance rather
                    // than adSettings, but applies the same two conditions.
                    final AppSettings settings = AppSettings.getInstance(this);
                    if (settings.shouldShowAds() && settings.isSplashOk()) {
                        // Loading is asynchronous, so a back press made before loading finishes
                        // still finds interstitialAd null and leaves immediately.
                        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
                                new AdLoadCallback(this, 0));
                    }
                    // Runs last because it reads workoutRepository and binding, which are assigned
                    // above.
                    this.setupWorkoutList();
                    return;
                }
            }
        }
        // Reached when any one of the three required views is absent from the inflated layout.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it gets the same interstitial
        // handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finish the pending back navigation once the ad shown on back press is gone
        if (backAdPending) {
            backAdPending = false;
            super.onBackPressed();
        }
        if (needsRefresh) {
            needsRefresh = false;
            setupWorkoutList();
        }
    }

    /**
     * Each call builds a new adapter, fills it with the repository's current workouts and replaces
     * the list's adapter and layout manager, so changes saved since the last call appear.
     */
    public final void setupWorkoutList() {
        WeekGoalHolder adapter = new WeekGoalHolder(0);
        adapter.items = new ArrayList<>();
        this.workoutAdapter = adapter;
        ArrayList workouts = this.workoutRepository.getWorkouts();
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(workouts);
        adapter.notifyDataSetChanged();
        // The adapter receives this activity as its listener.
        workoutAdapter.listener = this;
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
        ((RecyclerView) binding.recyclerView).setAdapter(this.workoutAdapter);
        // A new decoration object is created on every call, but the check below adds it only when
        // the list has none.
        WorkoutItemDecoration itemDecoration = new WorkoutItemDecoration(this);
        // A list built again keeps the one spacing it has.
        if (((RecyclerView) binding.recyclerView).getItemDecorationCount() == 0)
        ((RecyclerView) binding.recyclerView).addItemDecoration(itemDecoration, -1);
    }
}
