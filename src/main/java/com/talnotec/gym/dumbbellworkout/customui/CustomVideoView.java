/*
 * Overrides measuring so the view takes the size its layout gives it, ignoring the video's aspect.
 * All four release-style methods call stopPlayback, so any of them ends playback the same way.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The exercise video view: a VideoView that keeps the size its layout gives it instead of the
 * video's own aspect.
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a wanted size of 0 takes the spec's size for exact and at-most
        // specs, but gives 0 for an unspecified one. The view therefore needs a bounded size from
        // its parent.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /** Stops the video and frees its player. */
    public void release() {
        stopPlayback();
    }

    /** Stops the video and frees its player. */
    public void stopVideo() {
        stopPlayback();
    }

    /** Stops the video and frees its player (the older player screens' names). */
    public void releasePlayback() {
        stopPlayback();
    }

    public void releasePlayer() {
        stopPlayback();
    }
}
