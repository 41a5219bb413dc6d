/*
 * Once the sound sheet appears, marks its view model as showing, so code reading that flag knows
 * the sheet is up.
 */
package listeners;

import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.customui.DialogSound;

/**
 * The sound sheet is up: the player is held until the sheet is dismissed, which releases it.
 */
public final class SoundDialogShowListener implements DialogInterface.OnShowListener {
    private final DialogSound dialog;

    public SoundDialogShowListener(DialogSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The view model may not be set yet when the sheet shows; the call is then skipped.
        if (dialog.viewModel != null) {
            dialog.viewModel.setDialogShowing(true);
        }
    }
}
