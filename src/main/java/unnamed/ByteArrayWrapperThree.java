/*
 * Passes content to CachedByteSource unchanged and overrides createBytes with ByteCodec bytes from
 * a constant string.
 */
package unnamed;

final class ByteArrayWrapperThree extends CachedByteSource
{
	ByteArrayWrapperThree(final byte[] content)
	{
		super(content);
	}



	@Override
	protected byte[] createBytes()
	{
		return ByteCodec.toBytes("");
	}

}
