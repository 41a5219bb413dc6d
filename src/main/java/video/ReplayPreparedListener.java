/*
 * Only switches looping on once preparation completes; it neither starts playback nor touches
 * volume.
 */
package video;

import android.media.MediaPlayer;

/** The rest screen's exercise video, played again: it loops. */
public final class ReplayPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
