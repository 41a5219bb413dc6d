/*
 * Mutes both channels with volume 0 and turns looping on once the player is prepared; it does not
 * start playback.
 */
package video;

import android.media.MediaPlayer;

/** The rest screen's exercise preview: it loops without sound. */
public final class SilentPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.setVolume(0f, 0f);
        player.setLooping(true);
    }
}
