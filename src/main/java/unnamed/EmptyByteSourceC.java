/*
 * A CachedByteSource subclass that encodes an empty string as its bytes.
 */
package unnamed;

final class EmptyByteSourceC
  extends CachedByteSource
{
  EmptyByteSourceC(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] createBytes()
  {
    return StringEncoder.encode("");
  }
}
