package core;

/** The serializer that app.registry.SerializerHolder holds as its one shared instance. */
public class Serializer {
}
