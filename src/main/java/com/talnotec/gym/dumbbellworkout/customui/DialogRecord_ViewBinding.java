/*
 * Binds DialogRecord's two pickers and unit label from the inflated view. It wires btn_cancel to
 * cancel and btn_ok to setRep through two small listener classes, each of which only keeps the
 * dialog and forwards the click.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DialogRecord_ViewBinding implements Unbinder {

    public View viewCancel;
    public View viewOk;

    public DialogRecord_ViewBinding(DialogRecord target, View source) {
        // Each lookup throws if the id is absent from the layout, so a layout without these views
        // fails as soon as the dialog binds.
        target.npkRep = Utils.castView(Utils.findRequiredView(source, R.id.npkRep, "field 'npkRep'"), R.id.npkRep, "field 'npkRep'", NumberPicker.class);
        target.npkWeight = Utils.castView(Utils.findRequiredView(source, R.id.npkWeight, "field 'npkWeight'"), R.id.npkWeight, "field 'npkWeight'", NumberPicker.class);
        target.mWeightUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_weight_unit, "field 'mWeightUnit'"), R.id.txt_weight_unit, "field 'mWeightUnit'", TextView.class);
        viewCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        viewCancel.setOnClickListener(new CancelClickListener(target));
        viewOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'setRep'");
        viewOk.setOnClickListener(new OkClickListener(target));
    }

    /**
     * A debounced listener drops any debounced click, from this or another button, until the main
     * thread has handled the previous one, so a double tap cannot run cancel twice.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {

        private final DialogRecord dialog;

        public CancelClickListener(DialogRecord dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            dialog.cancel();
        }
    }

    /**
     * The same debouncing keeps a quick double tap on OK from writing the values and dismissing
     * twice.
     */
    public static final class OkClickListener extends DebouncingOnClickListener {

        private final DialogRecord dialog;

        public OkClickListener(DialogRecord dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            dialog.setRep();
        }
    }

    /** Nothing is released: the dialog keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
