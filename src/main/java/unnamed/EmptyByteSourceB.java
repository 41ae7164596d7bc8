/*
 * A CachedByteSource subclass whose bytes come from StringEncoder on an empty string.
 */
package unnamed;

final class EmptyByteSourceB
  extends CachedByteSource
{
  EmptyByteSourceB(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] createBytes()
  {
    return StringEncoder.encode("");
  }
}
