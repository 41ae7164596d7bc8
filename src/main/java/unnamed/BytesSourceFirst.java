package unnamed;

final class BytesSourceFirst extends CachedByteSource {
    BytesSourceFirst(byte[] orderings) {
        super(orderings);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
