/*
 * Adds nothing to ViewPager but the constructor layouts inflate, so a layout can name this class.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The demo dialog's pager: a ViewPager. */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
