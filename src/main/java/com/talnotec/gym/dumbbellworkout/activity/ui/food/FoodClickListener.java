package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import y0.t_2;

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
            t_2 fragment = (t_2) target;
            Intent intent = new Intent(fragment.t(), FoodActivity.class);
            intent.putExtra("DATE", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
            fragment.m0(intent);
        }
    }
}
