/*
 * Pairs each registered entry with a handle; it keeps no list, so every call only returns a new
 * handle over the entry it was given.
 */
package service;

/** The static helper that app.registry.ServiceRegistry registers its entries with. */
public final class ServiceRegistrar {
    private ServiceRegistrar() {
    }

    /** Registers an entry; the handle gives it back. */
    public static ServiceHandle register(Object entry) {
        return new ServiceHandle(entry);
    }
}
