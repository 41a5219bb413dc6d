/*
 * Carries what a tapped settings row needs: the settings fragment that opens the screen and the id
 * of its navigation destination, plus an int kind.
 */
package preference;

import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;

/**
 * What a settings row opens when tapped: a screen of the navigation graph (destination, its id),
 * opened by the settings fragment.
 */
public final class PreferenceAction {
    public final int kind;
    public final SettingFragment fragment;
    /**
     * Boxed, so it may be null; unboxing it into an int then throws.
     */
    public final Integer destination;

    public PreferenceAction(int kind, SettingFragment fragment, Integer destination) {
        this.kind = kind;
        this.fragment = fragment;
        this.destination = destination;
    }
}
