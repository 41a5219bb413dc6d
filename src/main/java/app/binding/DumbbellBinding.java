/*
 * A plain holder whose two fields the setup page fills in and reads itself.
 */
package app.binding;

import android.view.View;

/** The dumbbell weight setup page's views (fragment_dumbbell_setup): the picker and its unit label. */
public final class DumbbellBinding {
    public View picker;
    public View label;
}
