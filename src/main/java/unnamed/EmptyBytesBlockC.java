/*
 * Subclass of CachedByteSource whose createBytes hook gets its bytes from ByteCodec encoding an
 * empty string.
 */
package unnamed;

final class EmptyBytesBlockC extends CachedByteSource {

    EmptyBytesBlockC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.toBytes("");
    }
}
