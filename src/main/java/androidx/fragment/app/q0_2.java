package androidx.fragment.app;

/**
 * FragmentPagerAdapter under the short name some files use: c = getCount, e = getPageTitle,
 * l = getItem.
 */
public abstract class q0_2 extends FragmentPagerAdapter {
    public q0_2(l0_2 fm) {
        super(fm.manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return e(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return l(position);
    }

    public abstract int c();

    public CharSequence e(int position) {
        return null;
    }

    public abstract q_2 l(int position);
}
