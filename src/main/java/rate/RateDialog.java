/*
 * Shows a two-button alert: the positive button records that the user rated and opens the app's
 * store page, the negative one only closes it.
 */
package rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.talnotec.gym.dumbbellworkout.R;

/**
 * Asks the user to rate the app. Rating marks IS_RATED and opens the store page (the web page when
 * no store app is there); later closes the dialog.
 */
public class RateDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built here so the DialogFragment rebuilds it with the fragment, for
        // example on rotation; a null listener on the later button still dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> rate())
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }

    void rate() {
        // The flag is written with commit, synchronously, before the app is left, so it is stored
        // even if the process ends while the store is open.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("IS_RATED", true).commit();
        // The package name fills both links, so either one points to this app's own page.
        String packageName = requireContext().getPackageName();
        try {
            // The market scheme needs an app that handles it; when none does, startActivity throws
            // ActivityNotFoundException and the https page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
