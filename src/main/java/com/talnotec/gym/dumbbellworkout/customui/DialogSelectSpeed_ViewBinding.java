/*
 * Binds DialogSelectSpeed's speed picker and video view, and sends clicks on both btn_cancel and
 * btn_ok to its onClick, which tells them apart by view id. The two listener classes differ only
 * in name.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DialogSelectSpeed_ViewBinding implements Unbinder {

    public View viewCancel;
    public View viewOk;

    public DialogSelectSpeed_ViewBinding(DialogSelectSpeed target, View source) {
        // Each lookup throws when the bound view lacks the id, so both views must exist in it.
        target.mSpeedNpk = Utils.castView(Utils.findRequiredView(source, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        viewCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewCancel.setOnClickListener(new CancelClickListener(target));
        viewOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewOk.setOnClickListener(new OkClickListener(target));
    }

    /**
     * A debounced listener drops a click that arrives before the main thread has handled the
     * previous debounced one, from any button, so one tap cannot dismiss twice.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {

        private final DialogSelectSpeed dialog;

        public CancelClickListener(DialogSelectSpeed dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            // Passes the clicked view on so that onClick can switch on its id.
            dialog.onClick(view);
        }
    }

    public static final class OkClickListener extends DebouncingOnClickListener {

        private final DialogSelectSpeed dialog;

        public OkClickListener(DialogSelectSpeed dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            dialog.onClick(view);
        }
    }

    /** Nothing is released: the dialog keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
