/*
 * Fixes createBytes to StringEncoder.encode(""), and passes the constructor array straight to
 * CachedByteSource.
 */
package unnamed;

final class BytesLookupImpl extends CachedByteSource {
    BytesLookupImpl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return StringEncoder.encode("");
    }
}
