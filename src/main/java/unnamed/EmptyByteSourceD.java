/*
 * A CachedByteSource subclass producing its bytes by encoding an empty string.
 */
package unnamed;

final class EmptyByteSourceD
  extends CachedByteSource
{
  EmptyByteSourceD(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] createBytes()
  {
    return StringEncoder.encode("");
  }
}
