/*
 * Subclasses CachedByteSource, overriding createBytes to return ByteCodec's encoding of an empty
 * string.
 */
package unnamed;

final class EmptyBlockA extends CachedByteSource
{
    EmptyBlockA(final byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] createBytes()
    {
        return ByteCodec.encode("");
    }
}
