/*
 * Supplies, as its cached bytes, whatever encode returns for an empty string.
 */
package unnamed;

final class EmptyBytesA extends CachedByteSource
{
    EmptyBytesA(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return encode("");
    }
}
