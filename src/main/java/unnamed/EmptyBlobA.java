/*
 * Subclass of CachedByteSource whose createBytes calls ByteCodec.encode on one fixed literal.
 */
package unnamed;

final class EmptyBlobA extends CachedByteSource {
    EmptyBlobA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
