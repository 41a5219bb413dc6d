/*
 * Shows the summary of a finished workout from the intent's HISTORY and PLAN_OBJECT extras, plays
 * a cheer sound, may show the rate and reminder dialogs, and loads the banner and interstitial
 * ads. When Google Fit is on in settings, it checks the Fit permissions. It then either requests
 * them, with the reply handled in onActivityResult, or writes the workout to Fit through
 * insertSessionToFit as a session with one calories data point. The home, workout-again and back
 * actions wait while an interstitial is showing: they store a code in pendingAction, and onResume
 * carries it out once the activity is visible again. The settings object created in onCreate is
 * used by the click, back, Fit and result handlers, so those handlers depend on onCreate having
 * run first.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.support.ads.helper.AdHelper;
import app.workout.core.common.ads.BannerAdListener;
import rate.RateDialog;
import app.workout.core.common.dialog.ReminderDialog;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import prefs.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.fragment.BMIFragment;
import com.talnotec.gym.dumbbellworkout.model.HistoryWorkoutObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DoneActivity extends AppCompatActivity implements BMIFragment.OnBmiUpdateListener
{
    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * Filled from the PLAN_OBJECT extra. Only its name is read, for the "Completed" heading.
     */
    public WorkoutPlan planObject;
    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;
    @BindView(R.id.txt_completed)
    public TextView txtCompleted;
    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;
    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;

    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    @BindView(R.id.txt_kgs)
    public TextView mKgs;
    @BindView(R.id.txt_weight_unit)
    public TextView mWeightUnit;

    /**
     * Filled from the HISTORY extra. When it is null the summary views keep their layout text and
     * insertSessionToFit returns before building a session.
     */
    public HistoryWorkoutObject history;

    /**
     * Created only when sound is enabled. onDestroy releases it.
     */
    public MediaPlayer cheerPlayer;

    /**
     * Created in onCreate and read by every later handler for the ads, sound, units and Fit
     * preferences.
     */
    public AppPrefs settings;

    /**
     * The Fit permission request's code, used here and by the switch listener in
     * DoneActivity_ViewBinding. onActivityResult acts on this request's result only.
     */
    final int REQUEST_OAUTH_REQUEST_CODE = 999;

    /**
     * Always created in onCreate, but it gets an ad unit and loads only when ads are both enabled
     * and allowed. In every other case isLoaded stays false and the navigation actions run at
     * once.
     */
    public InterstitialAd interstitialAd;
    // Action to run in onResume after the interstitial: 1 = main screen, 2 = finish
    public int pendingAction;

    /**
     * Picks the action by view id: home goes to the main screen, workout-again finishes this
     * screen, and share opens a chooser. Any other id does nothing. For home and workout-again, a
     * loaded interstitial is shown first and the action is stored as pendingAction (1 or 2), so
     * onResume runs it after the ad closes.
     */
    @OnClick
    public void onClick(View view)
    {
        int id = view.getId();
        if(id != R.id.btn_home)
        {
            if(id != R.id.btn_share)
            {
                if(id != R.id.btn_workout_again)
                {
                    return;
                }
                if(settings.isAdsEnabled() && interstitialAd.isLoaded())
                {
                    pendingAction = 2;
                    interstitialAd.show();
                    return;
                }
                finish();
                return;
            }
            // If the chooser cannot start, the exception is printed and swallowed, and the screen
            // stays as it is.
            try
            {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return;
            }
        }
        if(settings.isAdsEnabled() && interstitialAd.isLoaded())
        {
            pendingAction = 1;
            interstitialAd.show();
            return;
        }
        returnToMain();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_done);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        settings = new AppPrefs(this);

        // ButterKnife.bind(this) above has already attached the switch's change listener, so changing
        // the state here runs that listener.
        mSWGoogleFit.setChecked(settings.isGoogleFitEnabled());

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // When the intent has no extras, none of this block runs, so nothing is shown and
            // nothing is written to Fit.
            planObject = extras.getParcelable("PLAN_OBJECT");
            MyWorkoutItem planInfo = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");

            if(history != null)
            {
                float calories = history.calories;

                // Uses the default locale, so 12.34 calories shows as "12.3", or "12,3" in locales
                // with a decimal comma.
                txtCalCount.setText(String.format("%.1f", calories));
                txtCompleted.setText(planObject.name + " Completed");
                txtExerciseCount.setText("" + history.exercises.size());

                // Splits the seconds into minutes and seconds, e.g. 125 gives 2 and 5, shown as "
                // 2:05". Minute counts above 99 make the field wider.
                int workoutSeconds = history.getWorkoutTime();
                int minutes = workoutSeconds / 60;
                int seconds = workoutSeconds % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minutes, seconds));

                // Converts kilograms to pounds and cuts the fraction, e.g. 70 kg gives 154.3234,
                // shown as 154.
                int weight = settings.isMetric() ? history.kg : ((int) (history.kg * 2.20462f));
                mKgs.setText("" + weight);
                mWeightUnit.setText(settings.getWeightUnit());
            }
            if(settings.isGoogleFitEnabled())
            {
                FitnessOptions.Builder fitnessOptionsBuilder = FitnessOptions.builder();
                fitnessOptionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
                fitnessOptionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
                fitnessOptionsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
                FitnessOptions fitnessOptions = fitnessOptionsBuilder.build();

                // Without the permissions, the setting is turned off before the request.
                // insertSessionToFit turns it back on when onActivityResult gets RESULT_OK, and
                // otherwise it stays off.
                if(!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions))
                {
                    // Ask user for permission
                    settings.setGoogleFitEnabled(false);
                    GoogleSignIn.requestPermissions(this, REQUEST_OAUTH_REQUEST_CODE,
                            GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                }
                else
                {
                    insertSessionToFit();
                }
            }
        }

        if(cheerPlayer != null)
            cheerPlayer.release();
        if(settings.isSoundEnabled())
        {
            cheerPlayer = MediaPlayer.create(this, R.raw.cheer);
            cheerPlayer.setLooping(false);
            cheerPlayer.start();
        }
        // Shown only while not rated and with the prompt enabled, and only when the workout count
        // mod 3 is 1, e.g. counts 1, 4 and 7 but not 2, 3 or 5.
        if(!settings.preferences.getBoolean("IS_RATED", false) && settings.isRatePromptEnabled() && settings.getWorkoutCount() % 3 == 1)
            new RateDialog().show(getSupportFragmentManager(), "rate");
        // Shown after every workout until the IS_SET_REMINDER preference becomes true.
        if(!settings.preferences.getBoolean("IS_SET_REMINDER", false))
            new ReminderDialog().show(getSupportFragmentManager(), "SelectReminder");

        // The banner starts hidden and is loaded only when ads are both enabled and allowed.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if(settings.isAdsEnabled())
        {
            if(settings.isAdsAllowed())
            {
                AdRequest adRequest = AdHelper.buildAdRequest();
                mAdBanner.loadAd(adRequest);
                mAdBanner.setAdListener(new BannerAdListener(this));
            }
        }

        interstitialAd = new InterstitialAd(this);
        if(settings.isAdsEnabled() && settings.isAdsAllowed())
        {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            AdHelper.loadInterstitial(interstitialAd);
        }
    }

    /**
     * Marks the setting and the switch as on before the history check, so granting access turns
     * Fit on even when there is no workout to write. The name and id depend on history.type: type
     * 2 uses the plan alone, and every other type adds the day. For example, plan 3, day 5, type 1
     * gives the id "DUMBBELL_WORKOUT_PLAN_3_DAY_5". The session and its calories point both cover
     * history.start to history.end in milliseconds.
     */
    public final void insertSessionToFit()
    {
        settings.setGoogleFitEnabled(true);
        mSWGoogleFit.setChecked(true);
        if (history == null)
            return;
        String sessionName = "", sessionID = "";
        switch (history.type)
        {
            case 1:
                sessionName = history.namePlan + " - DAY " + history.day;
                sessionID = "DUMBBELL_WORKOUT_PLAN_" + history.plan + "_DAY_" + history.day;
                break;
            case 2:
                sessionName = history.namePlan;
                sessionID = "DUMBBELL_WORKOUT_PLAN_" + history.plan;
                break;
            default:
                sessionName = history.namePlan + " - DAY " + history.day;
                sessionID = "DUMBBELL_WORKOUT_PLAN_" + history.plan + "_DAY_" + history.day;
                break;
        }

        // Create a session with metadata about the activity.
        // The session name is checked against 100 characters and the description against 1000.
        // Start must be positive. End must be 0 or later than start.
        Session session = new Session.Builder()
                .setName(sessionName)
                .setDescription(history.namePlan)
                .setIdentifier(sessionID)
                .setActivity(FitnessActivities.GYMNASTICS)
                .setStartTime(history.start, TimeUnit.MILLISECONDS)
                .setEndTime(history.end, TimeUnit.MILLISECONDS)
                .build();

        // Build a data source for the data
        DataSource dataSource = new DataSource.Builder()
                .setAppPackageName(getPackageName())
                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                .setStreamName("Calories")
                .setType(DataSource.TYPE_RAW)
                .build();

        // The only data point is the whole workout's calorie total, spread over the full session
        // interval.
        float caloriesBurned = history.calories;
        // Create a data set
        DataSet caloriesDataSet = DataSet.create(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the calories burned.
        DataPoint caloriesPoint = caloriesDataSet.createDataPoint()
                .setTimeInterval(history.start, history.end, TimeUnit.MILLISECONDS);
        caloriesPoint.getValue(Field.FIELD_CALORIES).setFloat(caloriesBurned);
        // A point with a value out of its field's range throws IllegalArgumentException here.
        // Nothing in this method catches this, so it reaches the caller: onCreate,
        // onActivityResult or the switch listener.
        caloriesDataSet.add(caloriesPoint);

        SessionInsertRequest insertRequest = new SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(caloriesDataSet)
                .build();

        // The insert runs asynchronously and both result listeners are empty. A failed write is
        // not reported and the setting stays on.
        Fitness.getSessionsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .insertSession(insertRequest)
                .addOnSuccessListener(result ->
                {
                    // At this point, the session has been inserted and can be read.
                })
                .addOnFailureListener(e ->
                {
                    // Do nothing.
                });
    }

    /**
     * Each branch resets pendingAction before acting, so a later resume does not repeat the
     * navigation, and at most one action runs per resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if(pendingAction == 1)
        {
            pendingAction = 0;
            returnToMain();
        }
        if(pendingAction == 2)
        {
            pendingAction = 0;
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // Frees the media player before the activity is torn down.
        if(cheerPlayer != null)
            cheerPlayer.release();
        super.onDestroy();
    }

    /**
     * Left empty; exists because the class implements BMIFragment.OnBmiUpdateListener.
     */
    @Override
    public void onBmiUpdated()
    {

    }

    /**
     * Finishes after starting FitnessActivity, so back from the main screen does not return to
     * this summary.
     */
    public final void returnToMain()
    {
        Intent mainIntent = new Intent(this, FitnessActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Takes the base context's configuration, including the locale set in attachBaseContext, but
     * keeps the uiMode that was passed in, so the caller's night-mode choice survives the copy.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration)
    {
        if(configuration != null)
        {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context context)
    {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Stored values of two characters or more are cut to their first two, e.g. "pt_BR" ->
        // "pt". Empty or shorter values use the device locale's language.
        if(!language.isEmpty() && language.length() >= 2)
            language = language.substring(0, 2);
        else
            language = Locale.getDefault().getLanguage();
        // Every resource lookup in this activity then uses the chosen language.
        super.attachBaseContext(LocaleContextWrapper.wrap(context, language));
    }

    /**
     * Results for other request codes are ignored and not passed to super. For the Fit request,
     * RESULT_OK writes the session, which also turns the setting and switch on. Any other result,
     * such as a cancel, stores the setting as off and unchecks the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode != REQUEST_OAUTH_REQUEST_CODE)
        {
        }
        else if(resultCode == RESULT_OK)
        {
            insertSessionToFit();
        }
        else
        {
            settings.setGoogleFitEnabled(false);
            mSWGoogleFit.setChecked(false);
        }
    }

    /**
     * Behaves like the home button: it shows a loaded interstitial first when ads are enabled,
     * otherwise it goes straight to the main screen.
     */
    @Override
    public void onBackPressed()
    {
        if(settings.isAdsEnabled() && interstitialAd.isLoaded())
        {
            pendingAction = 1;
            interstitialAd.show();
        }
        else
        {
            returnToMain();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Only the toolbar's up button is handled here; it goes to the main screen without
        // checking for an interstitial.
        if (menuItem.getItemId() != android.R.id.home)
        {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, FitnessActivity.class));
        finish();
        return true;
    }
}
