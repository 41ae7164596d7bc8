/*
 * Its cached bytes come from encode applied to an empty string.
 */
package unnamed;

final class EmptyBytesC extends CachedByteSource
{
    EmptyBytesC(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return encode("");
    }
}
