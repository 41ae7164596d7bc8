/*
 * Extends CachedByteSource, overriding createBytes to return a fixed AsciiEncoder.encode result.
 */
package unnamed;

final class BlobVariantA extends CachedByteSource {

    BlobVariantA(final byte[] data) {
        super(data);
    }

    @Override
    protected byte[] createBytes() {
        return AsciiEncoder.encode("");
    }
}
