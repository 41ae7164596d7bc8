/*
 * Subclass of CachedByteSource whose createBytes hook gets its bytes from ByteCodec encoding an
 * empty string.
 */
package unnamed;

final class EmptyBytesBlockB extends CachedByteSource {

    EmptyBytesBlockB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.toBytes("");
    }
}
