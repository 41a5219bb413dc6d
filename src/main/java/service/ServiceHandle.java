/*
 * Wraps one registered entry so the registrar can give it back to its caller.
 */
package service;

/** What registering an entry gives back: a handle on the registered entry. */
public final class ServiceHandle {
    public final Object entry;

    public ServiceHandle(Object entry) {
        this.entry = entry;
    }
}
