// Stand-in for Google Mobile Ads: no ad ever loads, so the app's no-ad paths run.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Where a native ad's main image or video goes; stays empty here. */
public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context) { super(context); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
