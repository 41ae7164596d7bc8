/*
 * Hands its bytes to CachedByteSource and makes its own bytes through ByteCodec.
 */
package unnamed;

final class EmptyBytesBlockSeven extends CachedByteSource {
  EmptyBytesBlockSeven(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
