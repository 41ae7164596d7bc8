/*
 * Hands its bytes to CachedByteSource and makes its own bytes through ByteCodec.
 */
package unnamed;

final class EmptyBytesBlockSix extends CachedByteSource {
  EmptyBytesBlockSix(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
