/*
 * Subclasses ByteBlob, forwarding the given array upward; createBytes returns whatever
 * StringEncoder.toBytes produces.
 */
package unnamed;

final class BytePayloadThree extends ByteBlob {
    BytePayloadThree(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.toBytes("");
    }
}
