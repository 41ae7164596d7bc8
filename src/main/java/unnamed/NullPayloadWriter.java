/*
 * Extends CachedByteSource, overriding createBytes to return the ByteCodec encoding of an empty
 * string.
 */
package unnamed;

final class NullPayloadWriter extends CachedByteSource {
    NullPayloadWriter(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
