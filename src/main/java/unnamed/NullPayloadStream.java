/*
 * A CachedByteSource subclass that produces bytes by encoding an empty string through ByteCodec.
 */
package unnamed;

final class NullPayloadStream extends CachedByteSource {
    NullPayloadStream(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
