/*
 * Sets a prepared player to loop with both channels muted.
 */
package app.dialog;

import android.media.MediaPlayer;

/** The rest countdown's video is ready again after a configuration change: it loops silently. */
public final class VideoFragmentListener implements MediaPlayer.OnPreparedListener {
    public final Object fragment;

    public VideoFragmentListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        // Left and right volume of 0 mute the video without stopping it.
        mp.setVolume(0f, 0f);
    }
}
