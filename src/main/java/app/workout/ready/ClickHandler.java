/*
 * Routes clicks on the ready screen for a ReadyFragment. Kinds 0 and 1 pause the workout through
 * the fragment's view model and then open the timer setting dialog. Any other kind passes the
 * clicked view on to the fragment's own click handler.
 */
package app.workout.ready;

import android.view.View;

import app.dialog.TimerSettingDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ReadyFragment fragment;

    public ClickHandler(ReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReadyFragment readyFragment = this.fragment;
                // The pause is set before the dialog is shown, and both kinds show it under the
                // same tag.
                readyFragment.viewModel.setPaused(Boolean.TRUE);
                new TimerSettingDialog().show(readyFragment.getParentFragmentManager(), "weight_dialog");
                return;
            case 1:
                ReadyFragment readyFragment2 = this.fragment;
                readyFragment2.viewModel.setPaused(Boolean.TRUE);
                new TimerSettingDialog().show(readyFragment2.getParentFragmentManager(), "weight_dialog");
                return;
            default:
                this.fragment.onClick(view);
                return;
        }
    }
}
