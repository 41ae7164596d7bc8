/*
 * Passes data to CachedByteSource; createBytes returns one constant AsciiEncoder.encode value.
 */
package unnamed;

final class BlobVariantC extends CachedByteSource
{
    BlobVariantC(final byte[] data) {
        super(data);
    }
    
    @Override
    protected byte[] createBytes() {
        return AsciiEncoder.encode("");
    }
}
