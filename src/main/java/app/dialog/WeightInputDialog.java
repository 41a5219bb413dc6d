/*
 * Builds the input view and shows the stored weight in the chosen unit. Cancel, OK and all unit
 * toggles go to one ActionClickListener kind, and the current units are bolded. settings, database
 * and callback are filled here so that listener can reach them through the dialog. refreshUnits
 * can be called again whenever the unit settings change.
 */
package app.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.Locale;

import app.history.HistoryViewModel;
import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;
import app.workout.ready.ActionCallback;

/**
 * Enters the body weight and height, in the units chosen on the dialog; OK checks both and stores
 * them (ActionClickListener kind 18).
 */
public class WeightInputDialog extends BaseDialogFragment {
    /**
     * Null until onCreateView runs.
     */
    public Binding binding;
    public AppSettings settings;
    public HistoryViewModel database;
    /**
     * Stays null when the hosting activity does not implement ActionCallback.
     */
    public ActionCallback callback;
    /**
     * Set in onCreateView; refreshUnits needs it, so calling refreshUnits earlier throws
     * NullPointerException.
     */
    View view;

    /** The dialog's weight and height inputs. */
    public static final class Binding {
        public View weightInput;
        public View heightInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_weight_input, container, false);
        settings = AppSettings.getInstance(requireContext());
        // Scoped to the activity, so the dialog shares the activity's HistoryViewModel rather than
        // getting its own.
        database = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
        if (requireActivity() instanceof ActionCallback) callback = (ActionCallback) requireActivity();
        binding = new Binding();
        binding.weightInput = view.findViewById(R.id.weight_input);
        binding.heightInput = view.findViewById(R.id.height_input);
        ((EditText) binding.weightInput).setText(String.format(Locale.US, "%.1f",
                settings.isKgUnit() ? settings.getStoredWeight() : settings.getStoredWeight() * 2.20462f));
        // Every id here gets its own listener of the same kind, and each click reaches it with the
        // view that was tapped.
        int[] ids = {R.id.btn_cancel, R.id.btn_ok, R.id.txt_cm, R.id.txt_ft, R.id.txt_in, R.id.txt_kg, R.id.txt_lb};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(new ActionClickListener(this, 18));
        }
        // Bolds the current units once at creation; the height input keeps whatever the layout
        // gives it.
        refreshUnits();
        return view;
    }

    /** Shows the chosen weight and height units in bold. */
    public void refreshUnits() {
        boldUnits(view, settings);
    }

    /** In a view with the unit toggles (txt_kg .. txt_in), the chosen units in bold; BMIFragment uses it too. */
    public static void boldUnits(View view, AppSettings settings) {
        // Exactly one weight label ends up bold. A height unit outside 0 to 2 leaves all height
        // labels normal.
        bold(view, R.id.txt_kg, settings.isKgUnit());
        bold(view, R.id.txt_lb, !settings.isKgUnit());
        bold(view, R.id.txt_cm, settings.getHeightUnit() == 0);
        bold(view, R.id.txt_ft, settings.getHeightUnit() == 1);
        bold(view, R.id.txt_in, settings.getHeightUnit() == 2);
    }

    private static void bold(View view, int id, boolean on) {
        ((TextView) view.findViewById(id)).setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
    }
}
