/*
 * Holds one shared core.Serializer, created when this class is first initialized.
 */
package app.registry;

public abstract class SerializerHolder {
    public static final core.Serializer instance = new core.Serializer();
}
