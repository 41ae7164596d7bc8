package unnamed;

final class BytesSourceSecond extends CachedByteSource {
    BytesSourceSecond(byte[] orderings) {
        super(orderings);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
