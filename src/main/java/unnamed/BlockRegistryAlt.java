/*
 * Holds a two-element ByteCodec array, each element built from ByteCodec.encode output.
 */
package unnamed;

final class BlockRegistryAlt {
  static final ByteCodec[] blocks = {
      new EmptyBytesBlockSix(ByteCodec.encode("")),
      new EmptyBytesBlockSeven(ByteCodec.encode(""))
  };
}
