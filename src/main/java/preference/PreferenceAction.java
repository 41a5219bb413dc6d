package preference;

import android.content.Intent;

import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;

/** What a settings row opens when tapped: a screen (destination) shown by the settings fragment. */
public final class PreferenceAction {
    public final int kind;
    public final SettingFragment fragment;
    public final Intent destination;

    public PreferenceAction(int kind, SettingFragment fragment, Intent destination) {
        this.kind = kind;
        this.fragment = fragment;
        this.destination = destination;
    }
}
