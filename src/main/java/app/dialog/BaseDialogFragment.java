package app.dialog;

import androidx.fragment.app.DialogFragment;

/** The base of the app's simple dialogs: a DialogFragment. */
public class BaseDialogFragment extends DialogFragment {
}
