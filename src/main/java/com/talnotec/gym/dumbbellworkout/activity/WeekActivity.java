/*
 * Shows one workout plan as a list of days, with a banner image, a progress bar and a count of
 * days left, and opens the chosen day. The plan arrives as the "PLAN" extra, its days come from
 * the application's plan storage, and the number of finished days is read per plan id from
 * AppPrefs. loadPlan rebuilds all of this and runs again after a reset and when the screen resumes
 * after a day was started. onCreate relies on loadPlan having created settings before it checks
 * the ad flags.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.gym.dumbbellworkout.common.adapter.WeekAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.gym.dumbbellworkout.listener.WeekAdListener;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import prefs.AppPrefs;

import java.util.List;
import java.util.Locale;

public class WeekActivity extends AppCompatActivity implements WeekAdapter.OnDayClickListener {

    @BindView(R.id.rc_week) public RecyclerView mWeekRc;
    @BindView(R.id.img_banner) public ImageView mBanner;
    @BindView(R.id.plan_progressBar) public ProgressBar mPlanProgress;
    @BindView(R.id.txt_plan_progress) public TextView mPlanCount;
    @BindView(R.id.adView) public AdView mAdBanner;

    public int totalDays, completedDays;
    public MyWorkoutItem plan;
    public List<WorkoutPlan> dayList;
    public WeekAdapter adapter;
    public Bundle extras;
    public AppPrefs settings;

    public boolean resumeReload = false;

    public final void loadPlan() {
        // Every step below sits in one try block, so an exception, such as a missing "PLAN" extra
        // leaving plan null, stops the rest of the setup and is only printed; settings is assigned
        // first, so onCreate can still read it.
        try {
            settings = new AppPrefs(this);
            extras = getIntent().getExtras();
            if ( extras != null) {
                plan = extras.getParcelable("PLAN");
            }
            dayList = FitnessApplication.get(this).planStorage.getDays(plan.plan);
            totalDays = dayList.size();
            // completedDays is the count of finished days stored for this plan id; with 4 stored,
            // days 1 to 4 are done and day 5 is next.
            completedDays = settings.getPlanProgress(plan.id);
            setTitle(plan.name.toUpperCase());

            // A grid with a span count of 1 lays the days out in a single column.
            mWeekRc.setLayoutManager(new GridLayoutManager(this, 1 ));
            mWeekRc.setNestedScrollingEnabled(false);
            adapter = new WeekAdapter();
            // Day taps come back to this activity through onDayClick.
            adapter.listener =  WeekActivity.this;
            mWeekRc.setAdapter(adapter);
            adapter.totalDays = totalDays;
            adapter.completedDays = completedDays;

            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/" + plan.image)).into(mBanner);

            mPlanProgress.setMax(totalDays);
            mPlanProgress.setProgress(completedDays);
            // The remaining count is totalDays minus completedDays, so a 30-day plan with 12
            // finished shows 18.
            mPlanCount.setText(String.format(getString(R.string.txt_day_left), totalDays - completedDays));

            // When every day is finished, for example 30 of 30, the restart offer appears as soon
            // as the plan loads, and again on each reload.
            if(completedDays >= dayList.size()){
                showRestartDialog();
            }


        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showRestartDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = getString(R.string.txt_restart_progress) + " " + plan.name;
        builder.setMessage(message);
        builder.setNegativeButton(getString(android.R.string.cancel),null);
        // Confirming sets this plan's stored progress back to 0 and reruns loadPlan, which
        // rebuilds the adapter and counters from that value; cancel only closes the dialog.
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, whichButton) -> {
            settings.setPlanProgress(plan.id, 0);
            loadPlan();
        });
        builder.show();
    }

    @Override
    public void onDayClick(int pos) {

        // pos is used as a 1-based day number, as in startDay. With completedDays at 4 the next
        // day is 5, so taps on days 1 to 5 start at once, finished days included, while a tap on
        // day 7 opens the dialog.
        int nextWorkout = completedDays+1;
        if( pos <= nextWorkout){
            startDay(pos);
        } else {
            try{
                final AlertDialog dialog = new AlertDialog.Builder(WeekActivity.this, R.style.CustomDialog).create();
                // The window background is made transparent so only the inflated layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_finish_workout_first, null);
                Button mWorkoutButton = dialogView.findViewById(R.id.btn_workout);
                // The button names the next day, and pressing it starts that day rather than the
                // one tapped.
                mWorkoutButton.setText(String.format(getString(R.string.txt_finish_day_previous), nextWorkout));
                mWorkoutButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    startDay(nextWorkout);
                });
                dialog.setView(dialogView);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void startDay(int day){

        try {
            // An empty plan only shows a toast and opens nothing.
            if(dayList.size() == 0){
                Toast.makeText(this, "No Workout!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A day past the end, such as 31 in a 30-day plan, comes up once everything is
            // finished; it shows a toast and offers the restart.
            if(day > dayList.size()){
                Toast.makeText(this, "Full Workout!", Toast.LENGTH_SHORT).show();
                showRestartDialog();
                return;
            }
            Intent intent;
            // day - 1 turns the 1-based day into a list index. A day with no exercises opens
            // RestTimeActivity, and any other day opens PreviewActivity.
            if(dayList.get(day-1).exercises.size() == 0){
                // The 1-based day is stored under "CURRENT_DAY_WORKOUT", and commit writes it
                // synchronously, so it is saved before startActivity runs. resumeReload makes
                // onResume rerun loadPlan when the user comes back.
                settings.editor.putInt("CURRENT_DAY_WORKOUT", day);
                settings.editor.commit();
                resumeReload = true;
                intent = new Intent(WeekActivity.this, RestTimeActivity.class);
                // extras is the bundle loadPlan took from the launching intent, so its "PLAN"
                // entry is forwarded as well.
                intent.putExtras(extras);
            } else {
                settings.editor.putInt("CURRENT_DAY_WORKOUT", day);
                settings.editor.commit();
                resumeReload = true;
                intent = new Intent(WeekActivity.this, PreviewActivity.class);
                // PreviewActivity gets a 0-based "DAY", so day 5 is sent as 4. This also writes
                // into the shared extras bundle.
                extras.putInt("DAY",day-1);
                intent.putExtras(extras);
            }
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week);
        ButterKnife.bind(this);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // loadPlan has to run before the ad check below, because it creates settings.
        loadPlan();

        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden and is only loaded when both ad flags hold.
        mAdBanner.setVisibility(View.GONE);
        if (settings.adsEnabled() && settings.adsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new WeekAdListener(this));
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if( overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Take over the base configuration but keep the requested ui mode.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Empty or 1-character values fall back to the device language. Others keep their
     * first two characters.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase,
                lang.isEmpty() || lang.length() < 2 ? Locale.getDefault().getLanguage() : lang.substring(0, 2)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        // The edit entry is hidden every time the menu is built.
        menu.findItem(R.id.action_edit).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_reset:
                showRestartDialog();
                return true;

            case R.id.action_edit:
                // The plan is handed on under the same "PLAN" key this screen reads.
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // startDay sets this flag, so returning from a day's screen reloads the plan and picks up
        // whatever progress is now stored. The flag is cleared first, so other resumes skip the
        // reload.
        if (resumeReload) {
            resumeReload = false;
            loadPlan();
        }
    }
}
