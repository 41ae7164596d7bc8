package unnamed;

final class BytesSourceThird extends CachedByteSource {
    BytesSourceThird(byte[] orderings) {
        super(orderings);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
