/*
 * Holds a one-element ByteCodec array containing an EmptyBytesBlockTwo built from ByteCodec.encode
 * output.
 */
package unnamed;

final class BlockRegistry {
  static final ByteCodec[] blocks = {new EmptyBytesBlockTwo(ByteCodec.encode(""))};
}
