/*
 * Maps the picked index to a speed and stores it on the dialog. If a player exists, the speed
 * applies to it right away.
 */
package app.listener;

import android.media.PlaybackParams;
import android.os.Build;
import android.widget.NumberPicker;

import app.dialog.ExerciseVideoDialog;

/**
 * The exercise video dialog's speed picker (kind 2): the picked speed plays at once; save stores
 * it.
 */
public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final Object target;
    public final int kind;

    public ValueChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        ExerciseVideoDialog dialog = (ExerciseVideoDialog) target;
        // newVal is used as an array index, so the picker's range must lie within speedValues.
        dialog.setPlaybackSpeed(dialog.speedValues[newVal]);
        // With no player yet, only the stored speed changes, and VideoPreparedListener applies it
        // when the video is prepared.
        if (dialog.getPlayer() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                dialog.getPlayer().setPlaybackParams(new PlaybackParams().setSpeed(dialog.getPlaybackSpeed()));
            } catch (RuntimeException e) {
                // A speed the player rejects is logged; the stored speed has still changed.
                e.printStackTrace();
            }
        }
    }
}
