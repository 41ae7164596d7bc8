/*
 * Abstract base that hands its bytes straight to CachedByteSource and leaves createBytes to
 * subclasses.
 */
package unnamed;

abstract class ByteBlob extends CachedByteSource {
    ByteBlob(byte[] bytes) {
        super(bytes);
    }
}
