package app.registry;

import core.CoreConfig;

import service.ServiceHandle;

public abstract class ServiceRegistry {
    public static final ServiceHandle registeredService;

    static {
        // Registration runs once, in the order 3, 0, 1, 2. Only entry 1's handle is kept.
        android.support.v4.media.session.a_2.b(new RegistryEntry(3));
        android.support.v4.media.session.a_2.b(new RegistryEntry(0));
        registeredService = android.support.v4.media.session.a_2.b(new RegistryEntry(1));
        int i = CoreConfig.version;
        android.support.v4.media.session.a_2.b(new RegistryEntry(2));
    }
}
