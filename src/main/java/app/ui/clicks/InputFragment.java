/*
 * A plain Fragment that exposes its input field so an observer can clear it.
 */
package app.ui.clicks;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/** A screen with a text input that UiUpdateObserver clears once its input is sent. */
public class InputFragment extends Fragment {
    public EditText inputText;
}
