package core;

/** The codec that app.registry.CodecHolder holds as its one shared instance. */
public class Codec {
}
