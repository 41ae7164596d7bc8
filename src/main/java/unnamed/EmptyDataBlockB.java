package unnamed;

final class EmptyDataBlockB extends CachedByteSource {

    EmptyDataBlockB(byte[] bytes) {
        super(bytes);
    }

    @Override protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
