/*
 * Wires DialogSound's close button to its onClick through a debounced listener, and, unlike the
 * other bindings here, detaches that listener on unbind.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DialogSound_ViewBinding implements Unbinder {

    public View viewClose;

    public DialogSound_ViewBinding(DialogSound target, View source) {
        viewClose = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        viewClose.setOnClickListener(new CloseClickListener(target));
    }

    public static final class CloseClickListener extends DebouncingOnClickListener {

        private final DialogSound dialog;

        public CloseClickListener(DialogSound dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            dialog.onClick(view);
        }
    }

    /**
     * Removing the listener drops the button's reference to the dialog; viewClose is then null, so
     * unbind should run only once.
     */
    @Override
    public void unbind() {
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
