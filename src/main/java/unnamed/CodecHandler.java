/*
 * Supplies CachedByteSource with bytes made by running ByteCodec.encode on an empty string.
 */
package unnamed;

final class CodecHandler extends CachedByteSource {
  CodecHandler(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
