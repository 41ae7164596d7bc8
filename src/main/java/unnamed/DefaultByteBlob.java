/*
 * Passes its constructor bytes to CachedByteSource and overrides createBytes with a ByteCodec
 * result.
 */
package unnamed;

final class DefaultByteBlob extends CachedByteSource {

    DefaultByteBlob(byte[] bytes) {
        super(bytes);
    }

    @Override protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
