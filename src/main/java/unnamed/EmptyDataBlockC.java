package unnamed;

final class EmptyDataBlockC extends CachedByteSource {

    EmptyDataBlockC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
