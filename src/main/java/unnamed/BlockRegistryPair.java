/*
 * Holds a two-element ByteCodec array of EmptyBytesBlockFour and EmptyBytesBlockFive instances.
 */
package unnamed;

final class BlockRegistryPair {
  static final ByteCodec[] blocks = {
      new EmptyBytesBlockFour(ByteCodec.encode("")),
      new EmptyBytesBlockFive(ByteCodec.encode(""))
  };
}
