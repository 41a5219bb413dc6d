package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.support.ads.helper.AdHelper;
import app.workout.core.common.ads.BannerAdListener;
import rate.RateDialog;
import app.workout.core.common.dialog.ReminderDialog;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import prefs.AppPrefs;

import b.a.k.j;
import b.q.v;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.fragment.BMIFragment;
import com.talnotec.gym.dumbbellworkout.model.HistoryWorkoutObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import d.d.b.a.d.n.c0;
import d.d.b.a.d.n.d0;
import d.d.b.a.d.n.r;
import d.d.b.a.g.d.f_2;
import d.d.b.a.g.d.k;
import d.d.b.a.g.d.m;
import d.d.b.a.g.d.s;
import d.d.b.a.h.g.m0;
import d.d.b.a.h.g.o0;
import d.d.b.a.h.g.p0;
import d.d.b.a.h.g.r0;
import d.d.b.a.k.i;
import d.d.b.a.k.o;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Summary screen shown after a workout. It displays stats from the "HISTORY" extra, can upload a
 * calorie session to Google Fit, and can play a cheer sound. It may also show the rate and
 * reminder dialogs and ads.
 */
public class DoneActivity extends j implements BMIFragment.OnBmiUpdateListener
{
    @BindView(R.id.adView)
    public AdView mAdBanner;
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

    public HistoryWorkoutObject history;

    public MediaPlayer cheerPlayer;

    public AppPrefs settings;

    /**
     * Must stay equal to the literal 999 used by the switch listener in DoneActivity_ViewBinding,
     * or onActivityResult ignores that request's result.
     */
    private final int REQUEST_OAUTH_REQUEST_CODE = 999;

    public InterstitialAd interstitialAd;
    // Action to run in onResume after the interstitial: 1 = main screen, 2 = finish
    public int pendingAction;

    /**
     * All three buttons route here and branch by view id. Any other id is ignored.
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
                // When this branch is taken, finish() is deferred to onResume through
                // pendingAction 2 instead of running now.
                if(settings.isAdsEnabled() && interstitialAd.isLoaded())
                {
                    pendingAction = 2;
                    interstitialAd.show();
                    return;
                }
                finish();
                return;
            }
            try
            {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the store listing link for this package.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            catch(Exception e2)
            {
                // A failed share only logs the stack trace and leaves the screen as it is.
                e2.printStackTrace();
                return;
            }
        }
        // Home works like Workout Again, but pendingAction 1 leads to returnToMain() instead of
        // finish().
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
        a((Toolbar) findViewById(R.id.toolbar));
        K().c(true);
        settings = new AppPrefs(this);

        // ButterKnife.a(this) above has already attached the switch's change listener, so changing
        // the state here runs that listener.
        mSWGoogleFit.setChecked(settings.isGoogleFitEnabled());

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // When HISTORY is present, PLAN_OBJECT must be too, because its name is read below
            // without a null check.
            planObject = extras.getParcelable("PLAN_OBJECT");
            MyWorkoutItem planObject2 = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");

            if(history != null)
            {
                float fNumberSet = history.calories;

                // Uses one decimal in the default locale, e.g. 12.345 shows as "12.3".
                txtCalCount.setText(String.format("%.1f", fNumberSet));
                txtCompleted.setText(planObject.name + " Completed");
                txtExerciseCount.setText("" + history.exercises.size());

                int iTime = history.getWorkoutTime();
                int iMin = iTime / 60;
                int iSec = iTime % 60;
                // Example: 125 seconds gives " 2:05". Minutes are padded to width 2 with a space,
                // seconds with a zero.
                txtTimeCount.setText(String.format("%2d:%02d", iMin, iSec));

                // Imperial units convert kg to pounds and truncate, e.g. 70 kg -> 154.
                int weight = settings.isMetric() ? history.kg : ((int) (history.kg * 2.20462f));
                mKgs.setText("" + weight);
                mWeightUnit.setText(settings.getWeightUnit());
            }
            // Fit handling runs only when extras exist. With no extras, the switch only reflects
            // the stored preference.
            if(settings.isGoogleFitEnabled())
            {
                // This option set is built the same way in DoneActivity_ViewBinding. Keep the two
                // in step.
                d.d.b.a.g.b_2.a_2 fitnessOptionsBuilder = d.d.b.a.g.b_2.a();
                fitnessOptionsBuilder.a(DataType.m, 1);
                fitnessOptionsBuilder.a(DataType.m, 0);
                fitnessOptionsBuilder.a(DataType.p, 1);
                d.d.b.a.g.b_2 FITNESS_OPTION = fitnessOptionsBuilder.a();

                if(!v.a(v.a(this), FITNESS_OPTION))
                {
                    // Ask user for permission
                    settings.setGoogleFitEnabled(false);
                    v.a(this, REQUEST_OAUTH_REQUEST_CODE,
                            v.a(this), FITNESS_OPTION);
                }
                else
                {
                    insertSessionToFit();
                }
            }
        }

        // cheerPlayer is only assigned below, so on a fresh instance this is null.
        if(cheerPlayer != null)
            cheerPlayer.release();
        if(settings.isSoundEnabled())
        {
            cheerPlayer = MediaPlayer.create(this, R.raw.cheer);
            cheerPlayer.setLooping(false);
            cheerPlayer.start();
        }
        // Rate prompt shows on workout counts 1, 4, 7, … (count % 3 == 1). It stops once IS_RATED
        // is stored or the prompt is disabled.
        if(!settings.preferences.getBoolean("IS_RATED", false) && settings.isRatePromptEnabled() && settings.getWorkoutCount() % 3 == 1)
            new RateDialog().show(getSupportFragmentManager(), "rate");
        // Shown on every visit until IS_SET_REMINDER is stored, independently of the rate dialog.
        if(!settings.preferences.getBoolean("IS_SET_REMINDER", false))
            new ReminderDialog().a(G(), "SelectReminder");

        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden. A request is only made when ads are both enabled and allowed.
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

        // Created unconditionally so onClick and onBackPressed never see null. It is only
        // configured and loaded when ads are enabled and allowed.
        interstitialAd = new InterstitialAd(this);
        if(settings.isAdsEnabled() && settings.isAdsAllowed())
        {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            AdHelper.loadInterstitial(interstitialAd);
        }
    }

    /**
     * Builds a Fit session from history with one calorie data point spanning
     * history.start..history.end, then submits it. Returns early when history is null.
     */
    public final void insertSessionToFit()
    {
        // Runs before the null check and the insert, so the switch turns on even when history is
        // null or the insert later fails.
        settings.setGoogleFitEnabled(true);
        mSWGoogleFit.setChecked(true);
        if (history == null)
            return;
        String sessionName = "", sessionID = "";
        // Type 2 leaves the day out. Type 1 and every other type give e.g. plan 3, day 5 ->
        // "DUMBBELL_WORKOUT_PLAN_3_DAY_5".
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
        f_2.a_2 sessionBuilder = new f_2.a_2();
        // The session name is checked against 100 characters and the description against 1000.
        v.a(sessionName.length() <= 100, "Session name cannot exceed %d characters", new Object[]{Integer.valueOf(100)});
        sessionBuilder.c = sessionName;
        String description = history.namePlan;
        v.a(description.length() <= 1000, "Session description cannot exceed %d characters",
                new Object[]{Integer.valueOf(1000)});
        sessionBuilder.e = description;
        v.a(sessionID != null && TextUtils.getTrimmedLength(sessionID) > 0);
        sessionBuilder.d = sessionID;
        // Index of the "gymnastics" activity, or 4 when it is not listed
        String[] activityNames = o0.a;
        int activityIndex = 0;
        while(activityIndex < activityNames.length && !activityNames[activityIndex].equals("gymnastics"))
            activityIndex++;
        if(activityIndex >= activityNames.length)
            activityIndex = 4;
        sessionBuilder.f = activityIndex;
        long startTime = history.start;
        // Start must be positive. End must be 0 or later than start.
        v.b(startTime > 0L, "Start time should be positive.");
        // history.start and history.end are in milliseconds, so this conversion leaves the value
        // unchanged.
        sessionBuilder.a = TimeUnit.MILLISECONDS.toMillis(startTime);
        long endTime = history.end;
        v.b(endTime >= 0L, "End time should be positive.");
        sessionBuilder.b = TimeUnit.MILLISECONDS.toMillis(endTime);
        v.b(sessionBuilder.a > 0L, "Start time should be specified.");
        v.b(sessionBuilder.b == 0L || sessionBuilder.b > sessionBuilder.a, "End time should be later than start time.");
        if(sessionBuilder.d == null)
        {
            String name = sessionBuilder.c;
            if(name == null)
                name = "";
            sessionBuilder.d = new StringBuilder(name.length() + 20).append(name).append(sessionBuilder.a).toString();
        }
        f_2 session = new f_2(sessionBuilder, null);

        // Build a data source for the data
        d.d.b.a.g.d.a_2.a_3 sourceBuilder = new d.d.b.a.g.d.a_2.a_3();
        sourceBuilder.e = k.a(getPackageName());
        DataType caloriesType = sourceBuilder.a = DataType.p;
        sourceBuilder.c = "Calories";
        sourceBuilder.b = 0;
        v.b(caloriesType != null, "Must set data type");
        v.b(sourceBuilder.b >= 0, "Must set data source type");
        d.d.b.a.g.d.a_2 dataSource = new d.d.b.a.g.d.a_2(sourceBuilder, null);

        float caloriesBurned = history.calories;
        // Create a data set
        DataSet caloriesDataSet = DataSet.a(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the calories burned.
        DataPoint caloriesPoint = new DataPoint(caloriesDataSet.c);
        // The data point uses nanoseconds while the session stays in milliseconds, e.g. 1,000 ms
        // -> 1,000,000,000 ns.
        caloriesPoint.d = TimeUnit.MILLISECONDS.toNanos(history.start);
        caloriesPoint.c = TimeUnit.MILLISECONDS.toNanos(history.end);
        d.d.b.a.g.d.c_2 caloriesField = d.d.b.a.g.d.c_2.E;
        DataType pointType = caloriesPoint.b_4.b_4;
        // The calorie field must be in the point type's field list, or the check below fails.
        int fieldIndex = pointType.c.indexOf(caloriesField);
        v.a(fieldIndex >= 0, "%s not a field of %s", new Object[]{caloriesField, pointType});
        d.d.b.a.g.d.g caloriesValue = caloriesPoint.e[fieldIndex];
        v.b(caloriesValue.b_4 == 2,
                "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        caloriesValue.c = true;
        caloriesValue.d = caloriesBurned;

        d.d.b.a.g.d.a_2 pointSource = caloriesPoint.b_4;
        v.a(pointSource.i.equals(caloriesDataSet.c.i), "Conflicting data sources found %s vs %s", new Object[]{pointSource, caloriesDataSet.c});
        String typeName = caloriesPoint.b_4.b_4.b_4;
        boolean sameType = typeName.equals(typeName);
        v.a(sameType, "Conflicting data types found %s vs %s", new Object[]{caloriesPoint.b_4.b_4, caloriesPoint.b_4.b_4});
        // The point needs a positive end timestamp and a start no later than its end.
        v.a(caloriesPoint.c > 0L, "Data point does not have the timestamp set: %s", new Object[]{caloriesPoint});
        v.a(caloriesPoint.d <= caloriesPoint.c, "Data point with start time greater than end time found: %s", new Object[]{caloriesPoint});

        // Check the point's field values against the known valid ranges
        String invalidReason;
        // Each "break validation" leaves invalidReason set. Falling through to the end clears it.
        validation:
        {
            if(s.a(caloriesPoint.b_4.b_4.b_4) != null)
            {
                DataType validatedType = caloriesPoint.b_4.b_4;
                for(int fieldIdx = 0; fieldIdx < validatedType.c.size(); fieldIdx++)
                {
                    String fieldName = m.a(validatedType, fieldIdx).b_4;
                    if(!caloriesPoint.a(fieldIdx).c)
                    {
                        if(!Boolean.TRUE.equals(validatedType.c.get(fieldIdx).d_4) && !p0.g.contains(fieldName))
                        {
                            invalidReason = String.valueOf(fieldName).concat(" not set");
                            break validation;
                        }
                    }
                    else
                    {
                        double format = validatedType.c.get(fieldIdx).c;
                        double value;
                        // Only format 1 and format 2 values are range-checked. Other formats are
                        // skipped.
                        if(format == 1.0)
                        {
                            value = caloriesPoint.a(fieldIdx).c();
                        }
                        else
                        {
                            if(format != 2.0)
                                continue;
                            d.d.b.a.g.d.g floatValue = caloriesPoint.a(fieldIdx);
                            v.b(floatValue.b_4 == 2, "Value is not in float format");
                            value = floatValue.d;
                        }
                        r0 fieldRange = p0.h.b.get(fieldName);
                        // Range bounds are inclusive.
                        if(fieldRange != null && !(value >= fieldRange.a && value <= fieldRange.b))
                        {
                            invalidReason = "Field out of range";
                            break validation;
                        }
                        Map<String, r0> typeRanges = p0.h.a.get(validatedType.b_4);
                        r0 rateRange = typeRanges != null ? typeRanges.get(fieldName) : null;
                        if(rateRange != null)
                        {
                            TimeUnit nanos = TimeUnit.NANOSECONDS;
                            // The rate is value per nanosecond, e.g. 300 kcal over 30 min (1.8e12
                            // ns) gives about 1.67e-10. A zero duration passes only with value 0.
                            long duration = nanos.convert(caloriesPoint.c, nanos) - nanos.convert(caloriesPoint.d, TimeUnit.NANOSECONDS);
                            if(duration == 0L)
                            {
                                if(value == 0.0)
                                    break;
                            }
                            else
                            {
                                double rate = value / (double) duration;
                                if(rate >= rateRange.a && rate <= rateRange.b)
                                    continue;
                            }
                            invalidReason = "DataPoint out of range";
                            break validation;
                        }
                    }
                }
            }
            invalidReason = null;
        }
        if(invalidReason != null)
        {
            String pointText = String.valueOf(caloriesPoint);
            Log.w("Fitness", new StringBuilder(pointText.length() + 20).append("Invalid data point: ").append(pointText).toString());
            // Nothing in this method catches this, so it reaches the caller: onCreate,
            // onActivityResult or the switch listener.
            throw new IllegalArgumentException(invalidReason);
        }
        // The point is added only after validation passes. This satisfies the non-empty check on
        // the data set below.
        caloriesDataSet.d.add(caloriesPoint);
        d.d.b.a.g.d.a_2 originalSource = caloriesPoint.c();
        if(originalSource != null && !caloriesDataSet.e.contains(originalSource))
        {
            caloriesDataSet.e.add(originalSource);
        }

        d.d.b.a.g.e.a_2.a_3 requestBuilder = new d.d.b.a.g.e.a_2.a_3();
        requestBuilder.a = session;
        v.a(true, (Object) "Must specify a valid data set.");
        d.d.b.a.g.d.a_2 setSource = caloriesDataSet.c;
        // Each data source may appear only once per request.
        v.b(!requestBuilder.d_4.contains(setSource), "Data set for this data source %s is already added.", new Object[]{setSource});
        v.a(!Collections.unmodifiableList(caloriesDataSet.d).isEmpty(), (Object) "No data points specified in the input data set.");
        requestBuilder.d_4.add(setSource);
        requestBuilder.b_4.add(caloriesDataSet);
        v.b(requestBuilder.a != null, "Must specify a valid session.");
        // The session must have an end time. A session that is still running is rejected.
        v.b(requestBuilder.a.a(TimeUnit.MILLISECONDS) != 0L,
                "Must specify a valid end time, cannot insert a continuing session.");
        for(DataSet dataSet : requestBuilder.b_4)
        {
            for(Object pointObject : Collections.unmodifiableList(dataSet.d))
            {
                requestBuilder.a((DataPoint) pointObject);
            }
        }
        for(DataPoint point : requestBuilder.c)
        {
            requestBuilder.a(point);
        }
        d.d.b.a.g.e.a_2 insertRequest = new d.d.b.a.g.e.a_2(requestBuilder, null);

        d.d.b.a.d.m.e_2 sessionsClient = d.d.b.a.g.a_2.a(this, v.a(this)).g;
        d.d.b.a.d.m.f_2 pendingResult = sessionsClient.a(new m0(sessionsClient, insertRequest));
        d0 resultConverter = new d0();
        r.b_2 statusConverter = r.a;
        d.d.b.a.k.e_2 taskSource = new d.d.b.a.k.e_2<>();
        pendingResult.a(new c0(pendingResult, taskSource, resultConverter, statusConverter));
        o insertTask = taskSource.a;
        // Both outcomes are ignored. The switch stays on whether the insert succeeds or fails.
        d.d.b.a.k.c_2<Void> successListener = result ->
        {
            // At this point, the session has been inserted and can be read.
        };
        Executor successExecutor = d.d.b.a.k.f_2.a;
        insertTask.b_4.a(new d.d.b.a.k.k(successExecutor, successListener));
        insertTask.d();
        d.d.b.a.k.b_2 failureListener = e ->
        {
            // Do nothing.
        };
        Executor failureExecutor = d.d.b.a.k.f_2.a;
        insertTask.b_4.a(new i(failureExecutor, failureListener));
        insertTask.d();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // pendingAction is reset before acting, so a later resume does not repeat the navigation.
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
        if(cheerPlayer != null)
            cheerPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBmiUpdated()
    {

    }

    public final void returnToMain()
    {
        Intent mainIntent = new Intent(this, FitnessActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration)
    {
        // Takes the base context's configuration but keeps the incoming uiMode.
        if(configuration != null)
        {
            int i = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = i;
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
        super.attachBaseContext(v.a(context, language));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent)
    {
        // Other request codes are ignored.
        if(i != REQUEST_OAUTH_REQUEST_CODE)
        {
        }
        else if(i2 == RESULT_OK)
        {
            insertSessionToFit();
        }
        else
        {
            settings.setGoogleFitEnabled(false);
            mSWGoogleFit.setChecked(false);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back leads to the main screen, after the interstitial path when it applies.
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
        if (menuItem.getItemId() != android.R.id.home)
        {
            return super.onOptionsItemSelected(menuItem);
        }
        // The toolbar home button goes to the main screen directly, without the interstitial
        // check.
        startActivity(new Intent(this, FitnessActivity.class));
        finish();
        return true;
    }
}
