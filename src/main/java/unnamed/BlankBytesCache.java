/*
 * A ByteBlob whose createBytes result is the encoded empty string.
 */
package unnamed;

final class BlankBytesCache extends ByteBlob {
    BlankBytesCache(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
