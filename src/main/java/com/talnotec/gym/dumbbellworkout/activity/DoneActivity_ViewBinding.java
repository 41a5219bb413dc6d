/*
 * Finds DoneActivity's views inside the given root view and stores them in its fields. It also
 * attaches listeners: a change listener on the Google Fit switch, and debounced click listeners on
 * the share, home and workout-again buttons that all forward to DoneActivity.onClick. The
 * constructor must run before the activity reads those fields. unbind reverses the work by
 * clearing the fields and listeners and dropping the activity reference.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.gym.dumbbellworkout.R;

public class DoneActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public DoneActivity activity;

    /**
     * These views are kept so that unbind can remove their listeners.
     */
    public View googleFitView;
    public View shareButton;
    public View homeButton;
    public View workoutAgainButton;

    public DoneActivity_ViewBinding(DoneActivity target, View view)
    {
        this.activity = target;
        // findRequiredViewAsType throws when the id is missing or has the wrong type; the
        // description string names the field in that error.
        target.mAdBanner = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdBanner'", AdView.class);
        target.txtCompleted = Utils.findRequiredViewAsType(view, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = Utils.findRequiredViewAsType(view, R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = Utils.findRequiredViewAsType(view, R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = Utils.findRequiredViewAsType(view, R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
        // The switch is fetched as a plain View so its change listener can be set on it, then cast
        // for the activity field.
        googleFitView = Utils.findRequiredView(view, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = Utils.castView(googleFitView, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        ((CompoundButton) googleFitView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            // Requests the same three Fit data types as onCreate does. Turning the switch on sends
            // the permission request with the activity's request code, so onActivityResult gets
            // the reply. Turning it off only stores the setting as off.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                if(compoundButton.getId() == R.id.sw_google_fit)
                {
                    if(isChecked)
                    {
                        // The switch is unchecked until access is confirmed. It shows as on again
                        // only once insertSessionToFit sets it.
                        target.mSWGoogleFit.setChecked(false);
                        FitnessOptions.Builder optionsBuilder = FitnessOptions.builder();
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
                        optionsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
                        FitnessOptions fitnessOptions = optionsBuilder.build();
                        if(!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(target), fitnessOptions))
                        {
                            // Stores the setting as off while the permission request is pending,
                            // the same as onCreate does.
                            target.settings.setGoogleFitEnabled(false);
                            GoogleSignIn.requestPermissions(target, target.REQUEST_OAUTH_REQUEST_CODE, GoogleSignIn.getLastSignedInAccount(target), fitnessOptions);
                        }
                        else
                        {
                            target.insertSessionToFit();
                        }
                    }
                    else
                    {
                        target.settings.setGoogleFitEnabled(false);
                    }
                }
            }
        });
        target.mKgs = Utils.findRequiredViewAsType(view, R.id.txt_kgs, "field 'mKgs'", TextView.class);
        target.mWeightUnit = Utils.findRequiredViewAsType(view, R.id.txt_weight_unit, "field 'mWeightUnit'", TextView.class);
        shareButton = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so
        // fast double taps cannot start the same action twice.
        shareButton.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        homeButton = Utils.findRequiredView(view, R.id.btn_home, "method 'onClick'");
        homeButton.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        workoutAgainButton = Utils.findRequiredView(view, R.id.btn_workout_again, "method 'onClick'");
        workoutAgainButton.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared. Otherwise it nulls the
     * activity's view fields and removes every listener set in the constructor.
     */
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
