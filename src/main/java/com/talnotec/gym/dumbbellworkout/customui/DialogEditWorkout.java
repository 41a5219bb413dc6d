/*
 * Shows an untitled dialog with a number picker for an exercise action's reps and with cancel and
 * OK buttons. The action comes from the "ACTION" argument, and the host activity must implement
 * ActionListener. OK dismisses the dialog and hands the action back to the host. Listener adapts
 * that one callback for hosts whose actions are WorkoutPlan.PlanExercise objects.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import model.WorkoutModels;

import prefs.AppPrefs;

public class DialogEditWorkout extends DialogFragment {

    @BindView(R.id.npk_reps_number)
    public NumberPicker numberPicker;


    public ActionListener mListener;
    /**
     * The picker's start value comes from it, and this same object is passed to mListener on OK.
     */
    public WorkoutModels.ExerciseAction mAction;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before the dialog's content is set, which the DialogFragment
        // does only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            // The "ACTION" argument is required, because onViewCreated reads mAction.reps.
            mAction = getArguments().getParcelable("ACTION");
        }
        AppPrefs.load(requireContext());

        return dialog;
    }

    public interface ActionListener {
        void onActionSelected(WorkoutModels.ExerciseAction exerciseAction);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ActionListener makes attach throw, so mListener is
        // non-null from onAttach to onDetach.
        if (context instanceof ActionListener) {
            mListener = (ActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference, so no listener is held after onDetach.
        mListener = null;
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // Both buttons close the dialog, and only btn_ok reports back. dismiss() only schedules
        // the fragment's removal, so onDetach has not yet cleared mListener when it is called on
        // the next line.
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_ok:
                this.dismiss();
                mListener.onActionSelected(mAction);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The picker spans 10 to 300 reps and starts at mAction.reps. onClick reads no picker
        // value itself; value changes go only to the listener set below.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(mAction.reps);
        numberPicker.setOnValueChangedListener(new RepsChangeListener(this));
    }

    /**
     * A host that edits plan exercises (the older day preview and custom plan editor): the action
     * picked here is one of its WorkoutPlan.PlanExercises, handed back under its own name.
     */
    public interface Listener extends ActionListener {
        /**
         * Empty defaults let a host override just the hook it needs.
         */
        default void onExerciseEdited(com.talnotec.gym.dumbbellworkout.model.WorkoutPlan.PlanExercise action) {
        }

        default void onItemUpdated(com.talnotec.gym.dumbbellworkout.model.WorkoutPlan.PlanExercise item) {
        }

        /**
         * Both hooks fire in order with the same action cast to PlanExercise, so a Listener host
         * must only receive PlanExercise actions or the cast throws ClassCastException.
         */
        @Override
        default void onActionSelected(WorkoutModels.ExerciseAction exerciseAction) {
            onExerciseEdited((com.talnotec.gym.dumbbellworkout.model.WorkoutPlan.PlanExercise) exerciseAction);
            onItemUpdated((com.talnotec.gym.dumbbellworkout.model.WorkoutPlan.PlanExercise) exerciseAction);
        }
    }
}
