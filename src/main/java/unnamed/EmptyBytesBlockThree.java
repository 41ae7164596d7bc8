/*
 * A CachedByteSource whose constructor forwards its bytes and whose createBytes returns
 * ByteCodec.encode of a literal.
 */
package unnamed;

final class EmptyBytesBlockThree extends CachedByteSource {
  EmptyBytesBlockThree(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
