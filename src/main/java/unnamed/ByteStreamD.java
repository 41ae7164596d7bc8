package unnamed;

final class ByteStreamD extends CachedByteSource {
	ByteStreamD(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.toBytes("");
    }
}
