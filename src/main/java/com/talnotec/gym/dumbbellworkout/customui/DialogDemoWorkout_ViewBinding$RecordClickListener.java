package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on img_record to gotoRecord, whatever view is passed in.
 */
public final class DialogDemoWorkout_ViewBinding$RecordClickListener extends DebouncingOnClickListener {

    public final DialogDemoWorkout workout;

    public DialogDemoWorkout_ViewBinding$RecordClickListener(DialogDemoWorkout clazz) {
        this.workout = clazz;
    }

    @Override
    public final void doClick(View view) {
        this.workout.gotoRecord();
    }
}
