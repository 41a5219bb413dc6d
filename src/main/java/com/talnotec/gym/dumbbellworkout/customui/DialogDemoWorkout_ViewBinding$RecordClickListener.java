/*
 * Forwards a debounced tap on the demo dialog's record image to DialogDemoWorkout.gotoRecord,
 * which ignores the view and opens the recording screen.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogDemoWorkout_ViewBinding$RecordClickListener extends DebouncingOnClickListener {

    public final DialogDemoWorkout dialog;

    public DialogDemoWorkout_ViewBinding$RecordClickListener(DialogDemoWorkout dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.gotoRecord();
    }
}
