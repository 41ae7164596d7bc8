/*
 * Forwards content to CachedByteSource; its createBytes override converts a fixed literal through
 * ByteCodec.
 */
package unnamed;

final class ByteArrayWrapperTwo extends CachedByteSource
{
	ByteArrayWrapperTwo(final byte[] content)
	{
		super(content);
	}



	@Override
	protected byte[] createBytes()
	{
		return ByteCodec.toBytes("");
	}

}
