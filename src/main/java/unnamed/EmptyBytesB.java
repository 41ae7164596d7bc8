/*
 * Builds its cached bytes by passing an empty string to encode.
 */
package unnamed;

final class EmptyBytesB extends CachedByteSource
{
    EmptyBytesB(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return encode("");
    }
}
