/*
 * Shows one number picker for a set and two buttons that share one ActionClickListener. The picker
 * writes each change into item at once, so on save the handler reads the final value from item.
 * listener is taken from the host in onAttach.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.ui.clicks.ActionClickListener;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

/**
 * Edits one set (argument ACTION): its time in seconds, or its reps. Cancel closes; save hands the
 * edited copy (item) to listener, the screen that opened it (ActionClickListener case 13).
 */
public final class ActionEditorDialog extends DialogFragment {
    public SetChangeListener listener;
    public TimedSet item;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null when the host does not implement SetChangeListener.
        if (context instanceof SetChangeListener) {
            listener = (SetChangeListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action_editor, container, false);
        // requireArguments throws when the dialog was created without arguments.
        TimedSet set = requireArguments().getParcelable("ACTION");
        // Without an ACTION argument, editing starts from new TimedSet(0, 30).
        item = set != null ? set.clone() : new TimedSet(0, 30);
        NumberPicker picker = view.findViewById(R.id.picker_value);
        picker.setMinValue(1);
        picker.setMaxValue(600);
        // Clamped to the picker's range of 1 to 600: 0 shows as 1, and 900 as 600.
        picker.setValue(Math.max(1, Math.min(600, item.seconds)));
        picker.setOnValueChangedListener((p, oldValue, newValue) -> item.seconds = newValue);
        ActionClickListener click = new ActionClickListener(this, 13);
        view.findViewById(R.id.btn_dismiss).setOnClickListener(click);
        view.findViewById(R.id.btn_save).setOnClickListener(click);
        return view;
    }
}
