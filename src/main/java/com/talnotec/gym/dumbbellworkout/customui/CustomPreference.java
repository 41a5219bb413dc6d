/*
 * A preference whose tap first copies its click action's destination onto that action's fragment,
 * then hands the click to an ActionClickListener built around this preference.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.ui.clicks.ActionClickListener;
import preference.PreferenceAction;

/** A settings row that opens a screen: a tap hands its action to the settings fragment. */
public class CustomPreference extends Preference {
    public PreferenceAction clickAction;

    public CustomPreference(Context context) {
        super(context);
    }

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        if (clickAction != null) {
            // The destination is set before the listener runs so the fragment sees it. With no
            // action set, the fragment keeps whatever destination it had.
            clickAction.fragment.destination = clickAction.destination;
        }
        new ActionClickListener(this, 12).onClick(null);
    }
}
