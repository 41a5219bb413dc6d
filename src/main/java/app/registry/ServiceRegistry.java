/*
 * On first initialization, registers four RegistryEntry objects in the order 3, 0, 1, 2, and keeps
 * only the handle returned for the entry built with 1.
 */
package app.registry;

import core.CoreConfig;

import service.ServiceHandle;
import service.ServiceRegistrar;

public abstract class ServiceRegistry {
    public static final ServiceHandle registeredService;

    static {
        ServiceRegistrar.register(new RegistryEntry(3));
        ServiceRegistrar.register(new RegistryEntry(0));
        registeredService = ServiceRegistrar.register(new RegistryEntry(1));
        int i = CoreConfig.version;
        ServiceRegistrar.register(new RegistryEntry(2));
    }
}
