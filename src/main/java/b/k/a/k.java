package b.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The support FragmentManager under the short name some files use: a = findFragmentByTag.
 */
public final class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
