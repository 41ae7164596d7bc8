/*
 * Passes given bytes to CachedByteSource, while createBytes decodes a fixed literal through
 * ByteCodec.
 */
package unnamed;

final class EmptyBlobThree extends CachedByteSource {

    EmptyBlobThree(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
