/*
 * Makes any prepared player loop and mutes it.
 */
package app.dialog;

import android.media.MediaPlayer;

/** An exercise video is ready: it plays silently, over and over. */
public final class VideoStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVolume(0f, 0f);
    }
}
