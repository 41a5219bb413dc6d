/*
 * Configures a MediaPlayer once it is prepared, and for every kind it applies the playback speed
 * read from the fragment's settings. Kinds 2, 4 and 5 turn looping off so the clip plays once.
 * Kinds 0, 1, 3, 6 and 7, and any other value, loop it.
 */
package app.workout.ready;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final ReadyFragment fragment;

    /**
     * kind chooses only the looping setting; the fragment supplies the speed through its settings.
     */
    public MediaPreparedListener(ReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        ReadyFragment readyFragment;
        switch (this.kind) {
            case 0:
                readyFragment = this.fragment;
                // The speed is read from settings at prepare time, so a speed change takes effect
                // on the next prepared clip.
                mp.setLooping(true);
                // getSpeed() feeds PlaybackParams.setSpeed directly, so 1.5 plays the clip at one
                // and a half times normal speed.
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
            case 1:
                readyFragment = this.fragment;
                mp.setLooping(true);
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
            case 2:
                readyFragment = this.fragment;
                // The one-shot kinds set the speed before turning looping off, while the looping
                // kinds set looping first.
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                mp.setLooping(false);
                return;
            case 3:
                readyFragment = this.fragment;
                mp.setLooping(true);
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
            case 4:
                readyFragment = this.fragment;
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                mp.setLooping(false);
                return;
            case 5:
                readyFragment = this.fragment;
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                mp.setLooping(false);
                return;
            case 6:
                readyFragment = this.fragment;
                mp.setLooping(true);
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
            case 7:
                readyFragment = this.fragment;
                mp.setLooping(true);
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
            default:
                readyFragment = this.fragment;
                mp.setLooping(true);
                mp.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
                return;
        }
    }
}
