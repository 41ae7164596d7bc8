/*
 * Extends ByteBlob, passing the array to its constructor and overriding createBytes through
 * StringEncoder.
 */
package unnamed;

final class BytePayloadOne extends ByteBlob {
    BytePayloadOne(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.toBytes("");
    }
}
