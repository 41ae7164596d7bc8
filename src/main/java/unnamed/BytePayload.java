/*
 * Fixes createBytes to StringEncoder.toBytes(""), and passes the constructor array up through
 * ByteBlob.
 */
package unnamed;

final class BytePayload extends ByteBlob {
    BytePayload(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.toBytes("");
    }
}
