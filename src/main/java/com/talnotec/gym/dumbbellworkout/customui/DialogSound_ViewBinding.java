package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import app.views.ViewFinder;
import binding.DebouncedClickListener;

/**
 * Routes a click on btn_close, the only view bound here, to DialogSound.onClick.
 */
public class DialogSound_ViewBinding implements Unbinder {

    public View viewClose;

    public DialogSound_ViewBinding(DialogSound _this, View _view) {
        viewClose = ViewFinder.findRequiredView(_view, R.id.btn_close, "method 'onClick'");
        viewClose.setOnClickListener(new CloseClickListener(_this));
    }

    public static final class CloseClickListener extends DebouncedClickListener {

        private final DialogSound _this;

        public CloseClickListener(DialogSound _this) {
            this._this = _this;
        }

        @Override
        public final void doClick(View view) {
            _this.onClick(view);
        }
    }

    @Override
    public void unbind() {
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
