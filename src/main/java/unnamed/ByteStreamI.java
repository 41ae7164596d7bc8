package unnamed;

final class ByteStreamI extends CachedByteSource {
	ByteStreamI(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.toBytes("");
	}
}
