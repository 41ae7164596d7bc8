/*
 * Hands its bytes to CachedByteSource and makes its own bytes through ByteCodec.
 */
package unnamed;

final class EmptyBytesBlockFour extends CachedByteSource {
  EmptyBytesBlockFour(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
