/*
 * Exposes a static ByteCodec array holding one CodecHandler built from ByteCodec's bytes for an
 * empty string.
 */
package unnamed;

final class HandlerRegistry {

    static final ByteCodec[] handlers = {
        new CodecHandler(ByteCodec.toBytes("")),
    };
}
