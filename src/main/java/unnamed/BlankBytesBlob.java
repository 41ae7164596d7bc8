/*
 * A ByteBlob whose createBytes result is the encoded empty string.
 */
package unnamed;

final class BlankBytesBlob extends ByteBlob {
    BlankBytesBlob(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
