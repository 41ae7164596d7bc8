/*
 * Subclasses CachedByteSource, overriding createBytes to return ByteCodec's encoding of an empty
 * string.
 */
package unnamed;

final class EmptyBlockC extends CachedByteSource
{
    EmptyBlockC(final byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return ByteCodec.encode("");
    }
}
