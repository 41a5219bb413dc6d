/*
 * Opens the food log for today when kind is 6; any other kind does nothing.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;

/**
 * Click listener of the home screen's calorie tile (kind 6): opens today's food log.
 */
public final class FoodClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FoodClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            // target must be a Fragment attached to an activity, since requireActivity throws
            // otherwise; today is computed at click time in UTC epoch days, matching
            // FoodActivity's default.
            Fragment fragment = (Fragment) target;
            Intent intent = new Intent(fragment.requireActivity(), FoodActivity.class);
            intent.putExtra("DATE", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
            fragment.startActivity(intent);
        }
    }
}
