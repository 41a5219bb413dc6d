/*
 * Holds one static int, 0 until assigned; the private constructor prevents instances.
 */
package core;

/** The version that app.registry.ServiceRegistry reads while it registers its entries. */
public final class CoreConfig {
    public static int version;

    private CoreConfig() {
    }
}
