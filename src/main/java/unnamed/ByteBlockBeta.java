package unnamed;

final class ByteBlockBeta extends CachedByteSource {

    ByteBlockBeta(byte[] src) {
        super(src);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.decode("");
    }
}
