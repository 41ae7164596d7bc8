/*
 * Subclasses CachedByteSource, overriding createBytes to return ByteCodec's encoding of an empty
 * string.
 */
package unnamed;

final class EmptyBlockB extends CachedByteSource
{
    EmptyBlockB(final byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return ByteCodec.encode("");
    }
}
