/*
 * Subclass of CachedByteSource that passes its array up and builds bytes with StringEncoder.
 */
package unnamed;

final class ByteArrayBlobReader extends CachedByteSource {

    ByteArrayBlobReader(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
