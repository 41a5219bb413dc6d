/*
 * Builds a non-cancelable alert with three buttons and wires the two unlock choices in onStart,
 * after the buttons exist. A host that implements Listener gets all three clicks itself. Otherwise
 * the premium button starts PremiumActivity for a result on the host activity, and the ad button
 * shows and then clears the host's interstitialAd. Cancel finishes the host.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;

/**
 * Shown over a locked plan's preview (tag "UnlockTraining") for a user who has not bought premium:
 * the plan opens after the premium purchase (PremiumActivity, request 1112) or after the
 * interstitial the preview holds has been watched; closing leaves the preview.
 */
public final class UnlockDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and taps outside do nothing, so the only ways out are the three buttons.
        setCancelable(false);
        // Positive and neutral get null listeners here and their real ones in onStart, because
        // listeners set through the builder would dismiss the dialog on click.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.unlock_title)
                .setMessage(R.string.unlock_message)
                .setPositiveButton(R.string.unlock_premium, null)
                .setNeutralButton(R.string.unlock_watch_ad, null)
                .setNegativeButton(android.R.string.cancel, this::onClose)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        // Both buttons keep the dialog up until the plan is unlocked.
        if (requireActivity() instanceof Listener) {
            // the older day preview handles the choices itself
            Listener listener = (Listener) requireActivity();
            // These replace the builder's handlers, cancel's included, so the host's onClose runs
            // instead of the activity being finished here.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onPremiumClick());
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> listener.onWatchVideoClick());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onClose());
            return;
        }
        // Started from the activity rather than the fragment, so the result with code 1112 arrives
        // in the host's onActivityResult.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> requireActivity()
                .startActivityForResult(new Intent(requireActivity(), PremiumActivity.class), 1112));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            // Assumes the host is PreviewActivity; any other host that is not a Listener throws
            // ClassCastException here.
            PreviewActivity activity = (PreviewActivity) requireActivity();
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
                // Cleared so that one loaded ad is shown only once; with none loaded the dialog
                // stays up and only a toast appears.
                activity.interstitialAd = null;
                dismiss();
            } else {
                Toast.makeText(activity, R.string.unlock_no_ad, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs for cancel when the host is not a Listener; the button also dismisses the dialog.
     */
    private void onClose(DialogInterface dialog, int which) {
        requireActivity().finish();
    }

    /** A preview that handles the unlock choices itself (the older day preview). */
    public interface Listener {
        void onWatchVideoClick();

        void onPremiumClick();

        void onClose();

        void onCancel();
    }
}
