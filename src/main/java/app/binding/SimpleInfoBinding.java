/*
 * Holds the dialog's two views, fixed at construction; the button is kept as an Object.
 */
package app.binding;

import android.view.View;

/** The views of the simple info dialog: its root and its close button. */
public final class SimpleInfoBinding {
    public final View root;
    public final Object button;

    public SimpleInfoBinding(View root, View button) {
        this.root = root;
        this.button = button;
    }
}
