/*
 * A ByteBlob whose createBytes result is the encoded empty string.
 */
package unnamed;

final class BlankBytesStream extends ByteBlob {
    BlankBytesStream(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
