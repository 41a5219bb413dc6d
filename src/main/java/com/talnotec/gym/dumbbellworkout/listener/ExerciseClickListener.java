/*
 * Starts the exercise picker from the activity it was built with and asks for a result back.
 */
package com.talnotec.gym.dumbbellworkout.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnotec.gym.dumbbellworkout.activity.SelectExerciseActivity;

/**
 * The older plan editor's "add exercises": opens the exercise picker (request 1212), whose
 * chosen exercises come back as ADD_ACTIONS.
 */
public final class ExerciseClickListener implements View.OnClickListener {
    private final Activity activity;

    public ExerciseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result returns to this activity's onActivityResult under request code 1212, so the
        // check there has to compare against the same number.
        activity.startActivityForResult(new Intent(activity, SelectExerciseActivity.class), 1212);
    }
}
