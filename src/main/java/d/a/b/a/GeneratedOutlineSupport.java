package d.a.b.a;

import d.d.b.a.a.AdRequest;

/**
 * The ad helper some files reach under this name: a() = a new plain request (as a_2.a).
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    public static AdRequest a() {
        return a_2.a();
    }
}
