/*
 * Shows one exercise passed in the "ExerciseObject" extra: name, description and tips, a pager
 * built from its image and video, and a record action. A native ad and an interstitial load only
 * when ad settings and remote feature flags allow. Back then shows the interstitial with an
 * ExerciseDetailTask callback instead of leaving at once. When finishOnResume is true at the next
 * onResume, the flag is cleared and the default back behavior runs.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import locale.LocaleContextWrapper;

import app.callback.ExerciseDetailTask;
import app.callback.MultiTargetListener;

import config.FeatureFlags;

import ads.AdManager;

import app.prefs.AppSettings;
import bindings.ExerciseDetailBinding;

import bindings.ContentBinding;

import app.views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import callbacks.AdCallback;


import androidx.fragment.app.FragmentManager;

@SuppressLint("NonConstantResourceId")
public class ExerciseDetailActivity extends AppCompatActivity {

    public ExerciseDetailBinding binding;
    public Exercise exercise;
    /**
     * adHelper and settings refer to the same instance, created in onCreate.
     */
    public AppSettings adHelper;
    public AppSettings settings;
    /**
     * Checked and cleared in onResume to finish the screen through the default back handling.
     */
    public Boolean finishOnResume = false;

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
        String la = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "");
        if (la.isEmpty() || la.length() < 2) la = Locale.getDefault().getLanguage();
        else la = la.substring(0, 2);
        super.attachBaseContext((LocaleContextWrapper.wrap(newBase, la)));
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when ads are allowed and the inter_exercise_detail flag
        // is on; otherwise back leaves normally.
        if (adHelper.shouldShowAds() && FeatureFlags.getInstance().getBoolean("inter_exercise_detail")) {
            AdManager.getInstance().showInterstitial(this, new ExerciseDetailTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_exercise_detail, null, false);
        // Views checked here are not stored, but a layout that lacks any of them fails at start.
        requireView(root, R.id.app_bar);
        View content = requireView(root, R.id.content_detail);
        requireView(content, R.id.ln_exercise_content);
        requireView(content, R.id.ln_tips);
        TextView firstText = (TextView) requireView(content, R.id.txt_exercise_name);
        TextView secondText = (TextView) requireView(content, R.id.txt_description);
        TextView thirdText = (TextView) requireView(content, R.id.txt_tips);
        ContentBinding contentBinding = new ContentBinding(firstText, secondText, thirdText, 18);
        requireView(root, R.id.img_header);
        FrameLayout adContainer = (FrameLayout) requireView(root, R.id.ad_container);
        requireView(root, R.id.layout_ad_native);
        TabLayout tabLayout = (TabLayout) requireView(root, R.id.tab_layout);
        requireView(root, R.id.toolbar);
        requireView(root, R.id.collapsing_toolbar);
        ViewPager viewPager = (ViewPager) requireView(root, R.id.view_pager);
        RelativeLayout layout = (RelativeLayout) root;
        ExerciseDetailBinding detailBinding = new ExerciseDetailBinding();
        detailBinding.content = contentBinding;
        // The same container is stored in both binding fields.
        detailBinding.adContainer = detailBinding.adFrame = adContainer;
        detailBinding.tabLayout = tabLayout;
        detailBinding.viewPager = viewPager;
        binding = detailBinding;
        setContentView(layout);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        settings = adHelper = new AppSettings(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All setup after the views sits in this try, so an exception, such as a missing
            // exercise parcel, is printed and skips the remaining steps, including the pager
            // adapter.
            try {
                exercise = (Exercise) bundle.getParcelable("ExerciseObject");
                ((TextView)binding.content.nameView).setText(exercise.name);

                Bundle params = new Bundle();
                params.putInt("ExerciseId", exercise.id);
                params.putString("ExerciseName", exercise.name);
                FirebaseAnalytics.getInstance(this).logEvent("scr_exercise_detail", params);

                setTitle(exercise.name);
                ((TextView)binding.content.descriptionView).setText(exercise.description);
                ((TextView)binding.content.tipsView).setText(exercise.tips);

                // The interstitial is preloaded here so that onBackPressed can show it.
                if(adHelper.shouldShowAds() && adHelper.isSplashOk()
                        && FeatureFlags.getInstance().getBoolean("inter_exercise_detail"))
                    AdManager.getInstance().loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_1", "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_3", new AdCallback(7));

                loadNativeAd();

                FragmentManager fragmentManager = getSupportFragmentManager();
                // The pager receives only the exercise's image and video.
                ExercisePagerAdapter pgr = new ExercisePagerAdapter(fragmentManager);
                pgr.image = exercise.image;
                pgr.video = exercise.video;
                binding.viewPager.setAdapter(pgr);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new MultiTargetListener(this, 0));
            }catch (Exception e){
                e.printStackTrace();
            }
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
        getMenuInflater().inflate(R.menu.menu_exercise, menu);
        // Record is hidden when the exercise already has a record path.
        if (exercise != null && !exercise.recordPath.isEmpty()){
            menu.findItem(R.id.action_record).setVisible(false);
        }
        // Record is also hidden when the enable_record flag is off or the device runs below API
        // 24.
        if (!FeatureFlags.getInstance().getBoolean("enable_record") || Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            menu.findItem(R.id.action_record).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_record:
                // Passes the exercise on under the same "ExerciseObject" key this screen reads.
                Intent intent = new Intent(this, RecordExerciseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", exercise);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishOnResume){
            finishOnResume = false;
            // Calls the superclass directly so the overriding onBackPressed, and with it the
            // interstitial, is bypassed; the flag is cleared first so the next resume does not
            // repeat this.
            super.onBackPressed();
        }
    }

    /**
     * Loads the native ad with an ExerciseDetailTask callback when all three conditions hold;
     * otherwise hides the ad container.
     */
    public final void loadNativeAd(){
        if (adHelper.shouldShowAds()
                && adHelper.isSplashOk()
                && FeatureFlags.getInstance().getBoolean("native_exercise_detail")) {
            AdManager.getInstance().loadNative(ExerciseDetailActivity.this,
                    "YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2",
                    "YOUR_NATIVE_AD_UNIT_ID_3",
                    new ExerciseDetailTask(this, 1));
        }else ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
    }
}
