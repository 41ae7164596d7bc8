/*
 * Hands its content to CachedByteSource; createBytes returns ByteCodec's conversion of a fixed
 * literal.
 */
package unnamed;

final class ByteArrayWrapperOne extends CachedByteSource
{
	ByteArrayWrapperOne(final byte[] content)
	{
		super(content);
	}



	@Override
	protected byte[] createBytes()
	{
		return ByteCodec.toBytes("");
	}

}
