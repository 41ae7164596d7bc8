package unnamed;

final class PayloadReaderA extends CachedByteSource {
    PayloadReaderA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.encode("");
    }
}
