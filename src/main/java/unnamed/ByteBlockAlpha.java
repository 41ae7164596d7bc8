package unnamed;

final class ByteBlockAlpha extends CachedByteSource {

    ByteBlockAlpha(byte[] src) {
        super(src);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.decode("");
    }
}
