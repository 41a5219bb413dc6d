package app.compat;

import androidx.fragment.app.n_2;

/**
 * DialogFragment for the older dialogs that extend the library class by its own name yet override
 * its members under their short names (g0, v0, w0, s0, j0...): those names are n_2's.
 */
public class DialogFragment extends n_2 {
}
