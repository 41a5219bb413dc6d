/*
 * Wraps a single fixed number that identifies an entry.
 */
package app.registry;

/** One entry that ServiceRegistry registers, by its number. */
public final class RegistryEntry {
    public final int id;

    public RegistryEntry(int id) {
        this.id = id;
    }
}
