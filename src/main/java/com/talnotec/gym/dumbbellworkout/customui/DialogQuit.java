package com.talnotec.gym.dumbbellworkout.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import viewmodel.WorkoutViewModel;

/**
 * Quit confirmation for a running workout. Every dismissal unpauses the workout through
 * WorkoutViewModel.
 */
public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public WorkoutViewModel mViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        // mViewModel is set only here, so onClick and onDismiss depend on onCreateView having run.
        mViewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    @Override
    public void onClick(View view) {

        // btn_quit ends the workout through the host's own quit; btn_no_quit unpauses right away.
        // Either closes the dialog, and onDismiss unpauses again on any close.
        switch (view.getId()){
            case R.id.btn_quit:
                ((View.OnClickListener) requireActivity()).onClick(view);
                break;
            case R.id.btn_no_quit:
                mViewModel.setPaused(false);
                break;
        }
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        mViewModel.setPaused(false);
    }
}
