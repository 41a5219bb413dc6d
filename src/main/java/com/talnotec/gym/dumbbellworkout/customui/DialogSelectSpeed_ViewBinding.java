package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import app.views.ViewFinder;
import binding.DebouncedClickListener;

/**
 * Both buttons call the same onClick, which switches on the view id, so these ids must match its
 * cases.
 */
public class DialogSelectSpeed_ViewBinding implements Unbinder {

    public View viewCancel;
    public View viewOk;

    public DialogSelectSpeed_ViewBinding(DialogSelectSpeed _this, View _view) {
        _this.mSpeedNpk = ViewFinder.castView(ViewFinder.findRequiredView(_view, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        _this.mVideoView = ViewFinder.castView(ViewFinder.findRequiredView(_view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        viewCancel = ViewFinder.findRequiredView(_view, R.id.btn_cancel, "method 'onClick'");
        viewCancel.setOnClickListener(new CancelClickListener(_this));
        viewOk = ViewFinder.findRequiredView(_view, R.id.btn_ok, "method 'onClick'");
        viewOk.setOnClickListener(new OkClickListener(_this));
    }

    /**
     * Forwards a btn_cancel click. For this id onClick only dismisses.
     */
    public static final class CancelClickListener extends DebouncedClickListener {

        private final DialogSelectSpeed _this;

        public CancelClickListener(DialogSelectSpeed _this) {
            this._this = _this;
        }

        @Override
        public final void doClick(View view) {
            _this.onClick(view);
        }
    }

    /**
     * Forwards a btn_ok click. For this id onClick stores the selected speed, then dismisses.
     */
    public static final class OkClickListener extends DebouncedClickListener {

        private final DialogSelectSpeed _this;

        public OkClickListener(DialogSelectSpeed _this) {
            this._this = _this;
        }

        @Override
        public final void doClick(View view) {
            _this.onClick(view);
        }
    }

    /** Nothing is released: the dialog keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
