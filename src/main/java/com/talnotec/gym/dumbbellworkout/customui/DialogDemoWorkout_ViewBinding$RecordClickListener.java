package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Forwards a click on img_record to gotoRecord, whatever view is passed in.
 */
public final class DialogDemoWorkout_ViewBinding$RecordClickListener extends b_2 {

    public final DialogDemoWorkout workout;

    public DialogDemoWorkout_ViewBinding$RecordClickListener(DialogDemoWorkout clazz) {
        this.workout = clazz;
    }

    @Override
    public final void a(View view) {
        this.workout.gotoRecord();
    }
}
