package com.talnotec.gym.dumbbellworkout.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import viewmodel.WorkoutViewModel;

/**
 * Quit confirmation for a running workout. Every dismissal unpauses the workout through
 * WorkoutViewModel.
 */
public class DialogQuit extends n_2 implements View.OnClickListener {

    public WorkoutViewModel mViewModel;

    @Override
    public final View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        // mViewModel is set only here, so onClick and onDismiss depend on h0 having run.
        mViewModel = new ViewModelProvider(H()).get(WorkoutViewModel.class);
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
                ((View.OnClickListener) H()).onClick(view);
                break;
            case R.id.btn_no_quit:
                mViewModel.setPaused(false);
                break;
        }
        M0(false, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        mViewModel.setPaused(false);
    }
}
