package unnamed;

final class EmptyDataBlockA extends CachedByteSource {

    EmptyDataBlockA(byte[] bytes) {
        super(bytes);
    }

    @Override protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
