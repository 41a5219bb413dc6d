/*
 * A bottom-sheet dialog whose close button dismisses it; on dismissal it clears the dialog-showing
 * flag of the activity-scoped WorkoutViewModel. A SoundDialogShowListener is attached to the
 * dialog when it is created, and the view model is fetched once the view exists.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.gym.dumbbellworkout.R;

import viewmodel.WorkoutViewModel;

import listeners.SoundDialogShowListener;

public class DialogSound extends BottomSheetDialogFragment {

	public static final int DEFAULT_VALUE = 0;
	public WorkoutViewModel viewModel;
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new SoundDialogShowListener(this));
		return dialog;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
		ButterKnife.bind(this, view);
		
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// Activity-scoped, so the flag cleared in onDismiss is shared with the activity and its
		// other fragments.
		viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
	}

	@Override
	public final void onDestroyView() {
		// Only a retained instance clears its dismiss message, so destroying the view during a
		// configuration change does not dismiss the dialog.
		if (getDialog() != null && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// viewModel is assigned in onViewCreated, so this relies on the view having been created.
		viewModel.setDialogShowing(false);
	}
	
	@OnClick()
	public void onClick(View view) {
		// Other ids fall through and do nothing.
		switch (view.getId()) {
		case R.id.btn_close:
			dismiss();
			break;
		}
	}
	

}
