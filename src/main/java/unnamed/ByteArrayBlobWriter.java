/*
 * Subclass of CachedByteSource that passes its array up and builds bytes with StringEncoder.
 */
package unnamed;

final class ByteArrayBlobWriter extends CachedByteSource {

    ByteArrayBlobWriter(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
