package android.support.v4.media.session;

import service.ServiceHandle;

/** The short-named static helper that app.registry.ServiceRegistry registers its entries with. */
public final class a_2 {
    private a_2() {
    }

    /** Registers an entry; the handle gives it back. */
    public static ServiceHandle b(Object entry) {
        return new ServiceHandle(entry);
    }
}
