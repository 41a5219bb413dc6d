package b.k.a;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment under the short name some files use: f = setArguments.
 */
public class e_2 extends Fragment {
    public final void f(Bundle args) {
        setArguments(args);
    }
}
