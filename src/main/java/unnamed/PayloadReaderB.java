package unnamed;

final class PayloadReaderB extends CachedByteSource {
    PayloadReaderB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
