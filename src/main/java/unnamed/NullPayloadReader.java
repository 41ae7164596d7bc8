/*
 * A CachedByteSource whose createBytes override returns ByteCodec's encoding of an empty string.
 */
package unnamed;

final class NullPayloadReader extends CachedByteSource {
    NullPayloadReader(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
