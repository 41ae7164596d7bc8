package unnamed;

final class ByteBlockGamma extends CachedByteSource {

    ByteBlockGamma(byte[] src) {
        super(src);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.decode("");
    }
}
