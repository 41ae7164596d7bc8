/*
 * A CachedByteSource subclass that builds its bytes from an empty string.
 */
package unnamed;

final class EmptyByteSourceA
  extends CachedByteSource
{
  EmptyByteSourceA(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] createBytes()
  {
    return StringEncoder.encode("");
  }
}
