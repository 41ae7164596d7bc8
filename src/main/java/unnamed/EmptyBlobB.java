/*
 * Constructor passes its bytes to CachedByteSource; createBytes encodes a fixed literal each call.
 */
package unnamed;

final class EmptyBlobB extends CachedByteSource {
    EmptyBlobB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
