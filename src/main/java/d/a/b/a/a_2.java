package d.a.b.a;

import d.d.b.a.a.AdRequest;
import d.d.b.a.a.g;

/**
 * Two ad helpers some files reach under this short name: a() = a new plain request,
 * a(interstitial) = load it with one.
 */
public final class a_2 {
    private a_2() {
    }

    public static AdRequest a() {
        return new AdRequest();
    }

    public static void a(g interstitial) {
        interstitial.a(new AdRequest());
    }
}
