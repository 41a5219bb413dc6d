package com.talnotec.gym.dumbbellworkout.activity.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.talnotec.gym.dumbbellworkout.R;

import fitness.FitSyncListener;

/** The settings screen; its SYNC_FIT switch turns the host's fitness sync on and off. */
public class SettingFragment extends PreferenceFragmentCompat {
    /** The screen the tapped row opens. */
    public Intent destination;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_main, rootKey);
        SwitchPreference syncFit = findPreference("SYNC_FIT");
        if (syncFit != null) {
            syncFit.setOnPreferenceChangeListener((preference, value) -> {
                if (requireActivity() instanceof FitSyncListener) {
                    FitSyncListener host = (FitSyncListener) requireActivity();
                    if ((Boolean) value) host.enableFitSync();
                    else host.disableFitSync();
                }
                return true;
            });
        }
    }

    /** After sign-out: the signed-out user's fitness sync is turned off. */
    public void clearSettings(Object unused) {
        SwitchPreference syncFit = findPreference("SYNC_FIT");
        if (syncFit != null) syncFit.setChecked(false);
    }

    public void openDestination() {
        startActivity(destination);
    }
}
