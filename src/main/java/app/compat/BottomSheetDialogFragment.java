package app.compat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.n_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Material's BottomSheetDialogFragment for the older sheets that name it but override its members
 * under their short names (those of n_2): its dialog is a BottomSheetDialog in the fragment's
 * theme.
 */
public class BottomSheetDialogFragment extends n_2 {
    @Override
    public Dialog N0(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
