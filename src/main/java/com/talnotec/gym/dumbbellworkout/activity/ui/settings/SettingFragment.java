/*
 * Inflates settings_main and gives three rows their behaviour. The SYNC_FIT switch calls the
 * host's enable or disable method when the host implements FitSyncListener, REMINDER gets a
 * PreferenceAction, and LOGOUT shows a confirm dialog whose callback is the activity.
 * clearSettings only unchecks the switch, and openDestination navigates to the id held in
 * destination.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.settings;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomPreference;

import app.dialog.LogoutDialog;
import fitness.FitSyncListener;
import preference.PreferenceAction;

/**
 * The settings screen; its SYNC_FIT switch turns the host's fitness sync on and off, and its
 * REMINDER row opens the reminder list and its LOGOUT row asks before signing out (LogoutDialog).
 */
public class SettingFragment extends PreferenceFragmentCompat {
    /** The navigation destination the tapped row opens. */
    public Integer destination;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_main, rootKey);
        SwitchPreference syncFit = findPreference("SYNC_FIT");
        if (syncFit != null) {
            // Returns true, so the switch keeps its new value even when the host is not a
            // FitSyncListener and nothing else happens.
            syncFit.setOnPreferenceChangeListener((preference, value) -> {
                if (requireActivity() instanceof FitSyncListener) {
                    FitSyncListener host = (FitSyncListener) requireActivity();
                    // value is the switch's new state, passed as a Boolean.
                    if ((Boolean) value) host.enableFitSync();
                    else host.disableFitSync();
                }
                return true;
            });
        }
        CustomPreference reminder = findPreference("REMINDER");
        // Unlike SYNC_FIT, the REMINDER and LOGOUT rows are used without a null check, so
        // settings_main must define both.
        reminder.clickAction = new PreferenceAction(0, this, R.id.nav_reminder);
        findPreference("LOGOUT").setOnPreferenceClickListener(preference -> {
            LogoutDialog dialog = new LogoutDialog();
            dialog.setCallback(requireActivity());
            dialog.show(getChildFragmentManager(), "LOGOUT");
            return true;
        });
    }

    /** After sign-out: the signed-out user's fitness sync is turned off. */
    public void clearSettings(Object unused) {
        SwitchPreference syncFit = findPreference("SYNC_FIT");
        // setChecked stores the value without calling the change listener, so disableFitSync is
        // not run from here.
        if (syncFit != null) syncFit.setChecked(false);
    }

    public void openDestination() {
        // destination is unboxed here, so it must be set before this call.
        NavHostFragment.findNavController(this).navigate(destination);
    }
}
