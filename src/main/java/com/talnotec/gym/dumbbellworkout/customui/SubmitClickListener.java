/*
 * A debounced click listener that forwards a click on the rating dialog's submit button to
 * DialogRating.closeFeedback.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {

    private final DialogRating dialog;

    public SubmitClickListener(DialogRating dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        dialog.closeFeedback();
    }
}
