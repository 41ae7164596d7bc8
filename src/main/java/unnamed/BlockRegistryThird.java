/*
 * Holds a two-element ByteCodec array of EmptyBytesBlockThree and BytePayload instances.
 */
package unnamed;

final class BlockRegistryThird {
  static final ByteCodec[] blocks = {
      new EmptyBytesBlockThree(ByteCodec.encode("")),
      new BytePayload(ByteCodec.encode(""))
  };
}
