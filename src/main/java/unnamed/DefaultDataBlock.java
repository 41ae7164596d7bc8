/*
 * Hands its bytes to CachedByteSource and builds its own bytes through StringEncoder.
 */
package unnamed;

final class DefaultDataBlock extends CachedByteSource {
    DefaultDataBlock(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
