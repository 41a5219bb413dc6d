package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import app.views.ViewFinder;
import binding.DebouncedClickListener;

/**
 * Binds the two pickers and the unit label by id. Cancel goes to cancel() and OK goes to setRep(),
 * which applies the picked values.
 */
public class DialogRecord_ViewBinding implements Unbinder {

    public View viewCancel;
    public View viewOk;

    public DialogRecord_ViewBinding(DialogRecord _this, View _view) {
        _this.npkRep = ViewFinder.castView(ViewFinder.findRequiredView(_view, R.id.npkRep, "field 'npkRep'"), R.id.npkRep, "field 'npkRep'", NumberPicker.class);
        _this.npkWeight = ViewFinder.castView(ViewFinder.findRequiredView(_view, R.id.npkWeight, "field 'npkWeight'"), R.id.npkWeight, "field 'npkWeight'", NumberPicker.class);
        _this.mWeightUnit = ViewFinder.castView(ViewFinder.findRequiredView(_view, R.id.txt_weight_unit, "field 'mWeightUnit'"), R.id.txt_weight_unit, "field 'mWeightUnit'", TextView.class);
        viewCancel = ViewFinder.findRequiredView(_view, R.id.btn_cancel, "method 'cancel'");
        viewCancel.setOnClickListener(new CancelClickListener(_this));
        viewOk = ViewFinder.findRequiredView(_view, R.id.btn_ok, "method 'setRep'");
        viewOk.setOnClickListener(new OkClickListener(_this));
    }

    /**
     * Forwards a btn_cancel click to DialogRecord.cancel, which dismisses without writing
     * anything.
     */
    public static final class CancelClickListener extends DebouncedClickListener {

        private final DialogRecord _this;

        public CancelClickListener(DialogRecord _this) {
            this._this = _this;
        }

        @Override
        public final void doClick(View view) {
            _this.cancel();
        }
    }

    /**
     * Forwards a btn_ok click to DialogRecord.setRep, which writes reps and weight before
     * dismissing.
     */
    public static final class OkClickListener extends DebouncedClickListener {

        private final DialogRecord _this;

        public OkClickListener(DialogRecord _this) {
            this._this = _this;
        }

        @Override
        public final void doClick(View view) {
            _this.setRep();
        }
    }

    /** Nothing is released: the dialog keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
