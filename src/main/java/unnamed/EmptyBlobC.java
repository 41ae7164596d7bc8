/*
 * Extends CachedByteSource, handing it the given bytes; createBytes re-encodes one constant
 * literal.
 */
package unnamed;

final class EmptyBlobC extends CachedByteSource {
    EmptyBlobC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
