package unnamed;

final class PayloadReaderC extends CachedByteSource {
    PayloadReaderC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
