/*
 * Acts on the history screen's clear dialog when kind is 4, deleting every stored workout through
 * the view model's repository.
 */
package callbacks;

import android.content.DialogInterface;

import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;

/** OK on the history screen's clear dialog (kind 4): removes every workout from the history. */
public final class DialogClickCallback implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other kinds do nothing, and which is not checked, so any button routed here clears the
        // history.
        if (kind == 4) {
            ((HistoryActivity) target).viewModel.historyRepository.deleteAll();
        }
    }
}
