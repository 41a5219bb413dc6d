/*
 * Reads the weight and height from AppSettings, computes the BMI in metric units and formats both
 * values in the units the settings choose, then tells the activity if it listens. Every clickable
 * view gets an ActionClickListener built the same way. shown lets the weight dialog find the
 * visible instance so it can call refreshViews again.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.Locale;

import app.dialog.WeightInputDialog;
import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;
import app.workout.ready.ActionCallback;

/**
 * The body mass index from the stored weight (kg) and height (cm): weight / height² in metres.
 * Tapping the weight opens the weight dialog; the unit labels switch the shown units.
 */
public class BMIFragment extends Fragment {
    /** A screen that shows the BMI and wants to hear when it changes. */
    public interface OnBmiUpdateListener {
        void onBmiUpdated();
    }

    public AppSettings settings;
    public ActionCallback callback;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bmi, container, false);
        settings = AppSettings.getInstance(requireContext());
        // callback stays null when the activity is not an ActionCallback.
        if (requireActivity() instanceof ActionCallback) callback = (ActionCallback) requireActivity();
        int[] ids = {R.id.bmi_card, R.id.bmi_edit, R.id.txt_weight_value, R.id.txt_cm, R.id.txt_ft, R.id.txt_in, R.id.txt_kg, R.id.txt_lb};
        for (int id : ids) {
            // Each view gets its own listener, all built with this fragment and the same code.
            view.findViewById(id).setOnClickListener(new ActionClickListener(this, 20));
        }
        refreshViews();
        return view;
    }

    /**
     * The shown BMI screen, which the weight dialog refreshes: the one under the tag BMI_FRAGMENT
     * in the activity's layout (Done, report), else the navigation host's current screen (the
     * drawer's BMI).
     */
    public static BMIFragment shown(FragmentActivity activity) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment tagged = fragments.findFragmentByTag("BMI_FRAGMENT");
        if (tagged != null) {
            return (BMIFragment) tagged;
        }
        // Goes through nested managers: first the activity's primary navigation fragment, the
        // navigation host, then that fragment's child primary fragment. The cast throws if that
        // screen is not a BMIFragment.
        return (BMIFragment) fragments.getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Shows the weight and height in the chosen units and the BMI. */
    public void refreshViews() {
        float weightKg = settings.getStoredWeight();
        // Height is read straight from the shared preferences under CURRENT_HEIGHT, 175 cm when
        // unset.
        float heightCm = settings.sharedPreferences.getFloat("CURRENT_HEIGHT", 175f);
        float heightM = heightCm / 100f;
        // For 70 kg and 175 cm, 70 / 3.0625 gives 22.86, shown as "BMI 22.9". A height of 0 gives
        // 0 instead of dividing by zero.
        float bmi = heightM > 0 ? weightKg / (heightM * heightM) : 0f;
        String weight = settings.isKgUnit()
                ? String.format(Locale.US, "%.1f kg", weightKg)
                : String.format(Locale.US, "%.1f lb", weightKg * 2.20462f);
        String height;
        // Unit 1 is feet and 2 is inches; any other value shows centimetres. For example, 175 cm
        // shows as "5.74 ft" or "68.9 in".
        if (settings.getHeightUnit() == 1) height = String.format(Locale.US, "%.2f ft", heightCm / 30.48f);
        else if (settings.getHeightUnit() == 2) height = String.format(Locale.US, "%.1f in", heightCm / 2.54f);
        else height = String.format(Locale.US, "%.0f cm", heightCm);
        ((TextView) view.findViewById(R.id.txt_weight_value)).setText(weight);
        ((TextView) view.findViewById(R.id.txt_height_value)).setText(height);
        ((TextView) view.findViewById(R.id.txt_bmi_value)).setText(String.format(Locale.US, "BMI %.1f", bmi));
        // Runs after the value texts are set, with the same settings used to format them.
        WeightInputDialog.boldUnits(view, settings);
        // Called at the end of every refresh, including the first from onCreateView, so a
        // listening activity also hears the initial values.
        if (requireActivity() instanceof OnBmiUpdateListener) ((OnBmiUpdateListener) requireActivity()).onBmiUpdated();
    }
}
