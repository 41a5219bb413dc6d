/*
 * A full-screen dialog that previews an exercise video on loop and lets the user pick a playback
 * speed from 0.6x to 1.6x, restarting the preview at each new speed. The exercise comes from the
 * arguments in onCreateDialog, which runs before onActivityCreated builds the video path and sets
 * the picker from the saved speed. Only OK saves the picked speed to prefs; cancel leaves it
 * unchanged, so currentSpeed affects only the preview. Dismissal clears the view model's dialog
 * flag and releases the media player.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import viewmodel.WorkoutViewModel;

import com.talnotec.gym.dumbbellworkout.model.Exercise;

import prefs.AppPrefs;

public class DialogSelectSpeed extends DialogFragment {

	@BindView(R.id.videoView)
	public CustomVideoView mVideoView;
	@BindView(R.id.npk_speed)
	public NumberPicker mSpeedNpk;

	/**
	 * These are parallel arrays: one picker index selects both the label and the speed, so they
	 * must keep the same length and order.
	 */
	public String[] speedLabels = { "0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x" };
	public float[] speedValues = { 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f };

	public AppPrefs settings;
	public WorkoutViewModel viewModel;
	public Exercise exercise;
	/**
	 * The speed the preview plays at; the prepared listeners read it when a video becomes ready.
	 */
	public float currentSpeed = 1.0f;
	public MediaPlayer mediaPlayer;
	public String videoPath;

	/**
	 * A prepared-listener helper that loops the player at the speed saved in prefs; PlaybackParams
	 * needs API 23, so older devices loop at normal speed.
	 */
	public static void loopAtSavedSpeed(DialogSelectSpeed dialog, MediaPlayer player) {
		player.setLooping(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			player.setPlaybackParams(new PlaybackParams().setSpeed(dialog.settings.getExerciseSpeed()));
		}
	}

	/**
	 * Like loopAtSavedSpeed, but uses the dialog's current picker speed.
	 */
	public static void loopAtSelectedSpeed(DialogSelectSpeed dialog, MediaPlayer player) {
		player.setLooping(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			player.setPlaybackParams(new PlaybackParams().setSpeed(dialog.currentSpeed));
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		Bundle args = this.getArguments();
		if (args != null) {
			// onActivityCreated reads exercise.video, so the arguments must carry "EXERCISE_OBJECT".
			exercise = args.getParcelable("EXERCISE_OBJECT");
		}
		return d;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
		viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
		settings = AppPrefs.getInstance(requireContext());
		mediaPlayer = new MediaPlayer();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a root attaches the layout to this frame and returns the frame, so
		// getView() is this FrameLayout, which onConfigurationChanged refills.
		ViewGroup layout = new FrameLayout(requireActivity());
		layout.removeAllViewsInLayout();
		View view = inflater.inflate(R.layout.dialog_choose_speed, layout);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {

	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Resources res = requireContext().getResources();
		// Looks up a raw resource named by the exercise's video field; getIdentifier returns 0 if
		// there is none.
		int identifier = res.getIdentifier("" + exercise.video, "raw", requireContext().getPackageName());
		videoPath = "android.resource://" + requireContext().getPackageName() + "/" + identifier;
		currentSpeed = settings.getExerciseSpeed();
		mVideoView.setVideoURI(Uri.parse(videoPath));
		// Looping and speed are set on the MediaPlayer handed to this callback, once the video is
		// prepared.
		mVideoView.setOnPreparedListener(mp -> {
			mp.setLooping(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PlaybackParams params = new PlaybackParams();
				params.setSpeed(currentSpeed);
				mp.setPlaybackParams(params);
			}
		});
		mVideoView.setZOrderOnTop(false);
		mVideoView.start();

		mSpeedNpk.setMaxValue(speedLabels.length - 1);
		mSpeedNpk.setMinValue(0);
		int selectedIndex = 0;
		float savedSpeed = settings.getExerciseSpeed();
		// Matches the saved speed exactly against the table; a saved 1.2f selects index 6, and a
		// value not in the table falls back to index 0, which is 0.6x.
		for (int i = 0; i < speedValues.length; i++) {
			if (savedSpeed == speedValues[i]) {
				selectedIndex = i;
				break;
			}
		}
		mSpeedNpk.setValue(selectedIndex);
		mSpeedNpk.setDisplayedValues(speedLabels);
		// Blocking descendant focus keeps the picker's text field from taking focus and raising
		// the keyboard.
		mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		mSpeedNpk.setOnValueChangedListener((picker, oldVal, newVal) -> {
			// newVal is an index into speedValues; for example, 4 gives 1.0.
			currentSpeed = speedValues[newVal];
			// restart the preview so the new speed is applied once it is prepared
			mVideoView.setVideoURI(Uri.parse(videoPath));
			mVideoView.setOnPreparedListener(player -> loopAtSelectedSpeed(this, player));
			mVideoView.start();
		});

	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LayoutInflater inflater = LayoutInflater.from(requireActivity());
		ViewGroup container = (ViewGroup) getView();
		// The choice is read before the old views are removed, so it survives the reinflation.
		int chosen = mSpeedNpk.getValue();
		// container is the FrameLayout from onCreateView; the new layout is inflated into it, and
		// ButterKnife rebinds the fields to the new views.
		container.removeAllViewsInLayout();
		View view = inflater.inflate(R.layout.dialog_choose_speed, container);
		ButterKnife.bind(this, view);
		// The new picker gets the range, labels, choice and listener that onActivityCreated gave the old one.
		mSpeedNpk.setMaxValue(speedLabels.length - 1);
		mSpeedNpk.setValue(chosen);
		mSpeedNpk.setDisplayedValues(speedLabels);
		mSpeedNpk.setOnValueChangedListener((picker, oldVal, newVal) -> {
			currentSpeed = speedValues[newVal];
			mVideoView.setVideoURI(Uri.parse(videoPath));
			mVideoView.setOnPreparedListener(player -> loopAtSelectedSpeed(this, player));
			mVideoView.start();
		});
		mVideoView.setVideoURI(Uri.parse(videoPath));
		mVideoView.setOnPreparedListener(mp -> {
			mp.setLooping(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PlaybackParams params = new PlaybackParams();
				params.setSpeed(currentSpeed);
				mp.setPlaybackParams(params);
			}
		});
		mVideoView.start();
	}
	
	
	@OnClick()
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_ok:
			// Saves the speed at the picker's index; for example, index 2 saves 0.8.
			settings.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
			settings.editor.commit();
			// falls through to dismiss
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		viewModel.setDialogShowing(false);
		// Releases the player created in onCreate.
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	/** The older player shows this speed choice, and plays its music again after a change. */
	public interface SpeedCallback {
		void showSpeedDialog();

		void updateMusic();
	}
}
