package b.k.a;

import androidx.fragment.app.Fragment;

/**
 * A FragmentTransaction under the short name some files use: a(container, fragment, tag) puts
 * the fragment in the container in place of what it held (replace), b = commit.
 */
public abstract class s {
    public abstract s a(int containerViewId, Fragment fragment, String tag);

    public abstract int b();
}
