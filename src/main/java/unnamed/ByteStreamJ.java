package unnamed;

final class ByteStreamJ extends CachedByteSource {
	ByteStreamJ(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.toBytes("");
	}
}
