/*
 * Hands its bytes to CachedByteSource and makes its own bytes through ByteCodec.
 */
package unnamed;

final class EmptyBytesBlockFive extends CachedByteSource {
  EmptyBytesBlockFive(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
