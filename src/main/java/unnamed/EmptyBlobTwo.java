/*
 * Passes given bytes to CachedByteSource, while createBytes decodes a fixed literal via ByteCodec.
 */
package unnamed;

final class EmptyBlobTwo extends CachedByteSource {

    EmptyBlobTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
