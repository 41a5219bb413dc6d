/*
 * Lets the user pick a rep count and a dumbbell weight with two number pickers, prefilled from the
 * activity-scoped WorkoutViewModel. On OK it writes the chosen values back to that view model and
 * its prefs. The weight picker holds integer tenths and shows them as decimal labels. Whether the
 * dialog is dismissed or cancelled, the view model's dialog-showing flag is reset.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import viewmodel.WorkoutViewModel;

import prefs.AppPrefs;

public class DialogRecord extends DialogFragment {

	@BindView(R.id.npkRep)
	public NumberPicker npkRep;
	@BindView(R.id.npkWeight)
	public NumberPicker npkWeight;
	@BindView(R.id.txt_weight_unit)
	public TextView mWeightUnit;
	public WorkoutViewModel viewModel;
	public AppPrefs settings;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = new AppPrefs(requireContext());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.record_dialog, container);
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick()
	public void cancel() {
		dismiss();
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		viewModel.setDialogShowing(false);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		viewModel.setDialogShowing(false);
	}

	@OnClick()
	public void setRep() {
		// the picker stores the weight in tenths
		float weight = npkWeight.getValue() / 10f;
		viewModel.prefs.editor.putFloat("CURRENT_DUMBBELL", weight);
		viewModel.dumbbellWeight.setValue(weight);
		viewModel.repCount.setValue(npkRep.getValue());
		dismiss();
	}

	@SuppressLint("DefaultLocale")
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {

		// Scoped to the activity, so this is the same view model instance that the activity and
		// its other fragments get.
		viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);

		npkRep.setMaxValue(30);
		npkRep.setValue(viewModel.repCount.getValue());
		npkRep.setMinValue(1);
		
		mWeightUnit.setText(settings.getWeightUnit());
		npkWeight.setMinValue(1);
		// Kg tops out at 50.0 and the other unit at 100.0, since the picker counts tenths.
		if (settings.isKgUnit()) {
			npkWeight.setMaxValue(500);
		} else {
			npkWeight.setMaxValue(1000);
		}
		
		String[] nums = new String[1000];

		for (int i = 0; i < 1000; i++) {
			// Label index i shows (i+1)/10, which matches picker value i+1 because the minimum is
			// 1; value 25 shows "2.5".
			nums[i] = String.format("%.1f", ((float) i + 1) / 10.0f);
		}
		
		// A weight of 2.5 becomes 25; anything past the first decimal is truncated.
		npkWeight.setValue((int) (viewModel.dumbbellWeight.getValue() * 10.0f));
		npkWeight.setDisplayedValues(nums);
	}
}
