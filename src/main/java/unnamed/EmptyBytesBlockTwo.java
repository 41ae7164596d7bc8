/*
 * A CachedByteSource whose createBytes returns ByteCodec.encode of a literal; the constructor
 * passes its bytes to the parent.
 */
package unnamed;

final class EmptyBytesBlockTwo extends CachedByteSource {
  EmptyBytesBlockTwo(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
