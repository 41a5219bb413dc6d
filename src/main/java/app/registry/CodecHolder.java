/*
 * Holds one shared Codec, created when this class is first initialized.
 */
package app.registry;

import core.Codec;

public abstract class CodecHolder {
    public static final Codec instance = new Codec();
}
