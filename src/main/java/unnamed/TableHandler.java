/*
 * Passes its byte array to CachedByteSource and makes its bytes through ByteCodec.encode.
 */
package unnamed;

final class TableHandler extends CachedByteSource {
  TableHandler(byte[] value) {
    super(value);
  }

  @Override
  protected byte[] createBytes() {
    return ByteCodec.encode("");
  }
}
