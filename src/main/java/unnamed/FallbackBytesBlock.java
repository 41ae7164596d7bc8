/*
 * Forwards given bytes to CachedByteSource; its createBytes yields ByteCodec.encode applied to an
 * empty string.
 */
package unnamed;

final class FallbackBytesBlock extends CachedByteSource {
	
	FallbackBytesBlock(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.encode("");
	}

}
