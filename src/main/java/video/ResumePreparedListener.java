/*
 * Turns looping on when the player is prepared and does nothing else to the player.
 */
package video;

import android.media.MediaPlayer;

/** The rest screen's exercise video after the screen comes back: it loops. */
public final class ResumePreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
