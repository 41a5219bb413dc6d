/*
 * On show, marks the dialog's view model as loading, if the dialog has one.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * The simple info dialog is up: the workout's shared state is marked busy (loading) until the
 * dialog is dismissed, which clears it.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final SimpleInfoDialog dialog;

    public ShowListener(SimpleInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface di) {
        // A dialog that has no view model yet is left alone, with nothing marked as loading.
        if (dialog.getViewModel() != null) {
            dialog.getViewModel().setLoading(true);
        }
    }
}
