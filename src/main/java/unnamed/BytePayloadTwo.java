/*
 * A ByteBlob subclass that forwards its array and builds createBytes with StringEncoder.
 */
package unnamed;

final class BytePayloadTwo extends ByteBlob {

    BytePayloadTwo(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.toBytes("");
    }
}
