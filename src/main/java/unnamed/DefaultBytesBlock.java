/*
 * Passes its constructor bytes to CachedByteSource; createBytes returns ByteCodec's encoding of an
 * empty string.
 */
package unnamed;

final class DefaultBytesBlock extends CachedByteSource {

	DefaultBytesBlock(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.encode("");
	}

}
