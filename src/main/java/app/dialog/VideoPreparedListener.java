/*
 * On prepare, makes the player loop, swaps it in as the dialog's current player and applies the
 * dialog's speed where the platform allows.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

/**
 * The exercise video dialog's video is ready (kind 0 at first, 1 after a configuration change): it
 * loops at the chosen playback speed, and its player is kept for speed changes.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ExerciseVideoDialog dialog;
    public final int kind;

    public VideoPreparedListener(ExerciseVideoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        // A different, older player is released first so the dialog holds only one. When the same
        // player is prepared again, it is kept.
        if (dialog.getPlayer() != null && dialog.getPlayer() != mp) {
            dialog.getPlayer().release();
        }
        dialog.setPlayer(mp);
        // PlaybackParams exist from API 23 on; on older devices the video plays at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(dialog.getPlaybackSpeed()));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
