/*
 * Attaches the error-clearing click listener to the layout's text field when the form is built.
 */
package app.ui.clicks;

import com.google.android.material.textfield.TextInputLayout;

/** A text field with its error line; tapping the field clears the error (ActionClickListener kind 0). */
public final class InputForm {
    public final TextInputLayout inputLayout;

    public InputForm(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        // getEditText is null when the layout holds no EditText yet, and then no listener is
        // attached.
        if (inputLayout.getEditText() != null) {
            inputLayout.getEditText().setOnClickListener(new ActionClickListener(this, 0));
        }
    }
}
