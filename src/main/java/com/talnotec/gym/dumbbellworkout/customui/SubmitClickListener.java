package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards submit clicks to DialogRating.closeFeedback for the dialog it was built with.
 */
public final class SubmitClickListener extends DebouncedClickListener {

    private final DialogRating _this;

    public SubmitClickListener(DialogRating _this) {
        this._this = _this;
    }

    @Override
    public final void doClick(View view) {
        _this.closeFeedback();
    }
}
