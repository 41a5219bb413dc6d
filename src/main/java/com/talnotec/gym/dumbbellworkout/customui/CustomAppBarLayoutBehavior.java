/*
 * Extends the material AppBarLayout behaviour with a public flag that gates nested scrolling. When
 * the flag is false the bar declines every nested scroll and stays where it is; when true the
 * default behaviour decides. The attrs constructor lets a layout name this behaviour.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** The app bar's scrolling behaviour, which a screen can turn off (shouldScroll false). */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean shouldScroll = true;

    public CustomAppBarLayoutBehavior() {
    }

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
            @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // The flag is checked only when a gesture starts, so changing it during a scroll takes
        // effect on the next gesture.
        return shouldScroll && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
