/*
 * Hands constructor bytes to CachedByteSource and overrides createBytes to return ByteCodec.encode
 * of "".
 */
package unnamed;

final class EmptyBytesBlock extends CachedByteSource {

	EmptyBytesBlock(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.encode("");
	}

}
