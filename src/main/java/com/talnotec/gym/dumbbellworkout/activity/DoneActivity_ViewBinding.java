package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import b.q.v;

import butterknife.Unbinder;

import c.b.c_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.gym.dumbbellworkout.R;

/**
 * Binds DoneActivity's views and routes the switch and all three buttons to its handlers.
 */
public class DoneActivity_ViewBinding implements Unbinder
{
    public DoneActivity activity;

    public View googleFitView;
    public View shareButton;
    public View homeButton;
    public View workoutAgainButton;

    public DoneActivity_ViewBinding(DoneActivity target, View view)
    {
        this.activity = target;
        target.mAdBanner = c_2.b(view, R.id.adView, "field 'mAdBanner'", AdView.class);
        target.txtCompleted = c_2.b(view, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = c_2.b(view, R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = c_2.b(view, R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = c_2.b(view, R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
        // The switch view is looked up once and used for both the field and the change listener.
        googleFitView = c_2.a(view, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = c_2.a(googleFitView, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        ((CompoundButton) googleFitView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                if(compoundButton.getId() == R.id.sw_google_fit)
                {
                    if(isChecked)
                    {
                        // The switch is first reset to off. It turns back on only when
                        // insertSessionToFit runs, either directly here or after RESULT_OK.
                        target.mSWGoogleFit.setChecked(false);
                        FitnessOptions.Builder optionsBuilder = FitnessOptions.builder();
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
                        optionsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
                        FitnessOptions fitnessOptions = optionsBuilder.build();
                        if(!v.a(v.a(target), fitnessOptions))
                        {
                            target.settings.setGoogleFitEnabled(false);
                            // 999 must match REQUEST_OAUTH_REQUEST_CODE in DoneActivity, or the
                            // result is ignored.
                            v.a(target, 999, v.a(target), fitnessOptions);
                        }
                        else
                        {
                            target.insertSessionToFit();
                        }
                    }
                    else
                    {
                        // Turning the switch off only clears the preference. Nothing already sent
                        // is removed.
                        target.settings.setGoogleFitEnabled(false);
                    }
                }
            }
        });
        target.mKgs = c_2.b(view, R.id.txt_kgs, "field 'mKgs'", TextView.class);
        target.mWeightUnit = c_2.b(view, R.id.txt_weight_unit, "field 'mWeightUnit'", TextView.class);
        shareButton = c_2.a(view, R.id.btn_share, "method 'onClick'");
        // Share, home and workout-again all call the same onClick, which tells them apart by view
        // id.
        shareButton.setOnClickListener(new c.b.b_2()
        {
            public void a(View view)
            {
                target.onClick(view);
            }
        });
        homeButton = c_2.a(view, R.id.btn_home, "method 'onClick'");
        homeButton.setOnClickListener(new c.b.b_2()
        {
            public void a(View view)
            {
                target.onClick(view);
            }
        });
        workoutAgainButton = c_2.a(view, R.id.btn_workout_again, "method 'onClick'");
        workoutAgainButton.setOnClickListener(new c.b.b_2()
        {
            public void a(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DoneActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mAdBanner = null;
        target.txtCompleted = null;
        target.txtExerciseCount = null;
        target.txtCalCount = null;
        target.txtTimeCount = null;
        target.mSWGoogleFit = null;
        target.mKgs = null;
        target.mWeightUnit = null;

        ((CompoundButton) googleFitView).setOnCheckedChangeListener(null);
        googleFitView = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        homeButton.setOnClickListener(null);
        homeButton = null;
        workoutAgainButton.setOnClickListener(null);
        workoutAgainButton = null;
    }
}
