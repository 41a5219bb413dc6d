package androidx.fragment.app;

/**
 * A FragmentManager as some files pass it around (their short name for the type): the manager
 * itself is {@link #manager}.
 */
public final class l0_2 {
    public final FragmentManager manager;

    public l0_2(FragmentManager manager) {
        this.manager = manager;
    }
}
