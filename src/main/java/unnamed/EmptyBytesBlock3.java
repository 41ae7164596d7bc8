/*
 * A CachedByteSource whose constructor forwards its bytes and whose createBytes encodes a string
 * literal.
 */
package unnamed;

final class EmptyBytesBlock3 extends CachedByteSource {
  EmptyBytesBlock3(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
