/*
 * Holds a static one-element ByteCodec array, filled when the class initializes.
 */
package unnamed;

final class BlobRegistry {
    static final ByteCodec[] blobs = new ByteCodec[] {
            new EmptyBlobB(ByteCodec.encode(""))
    };
}
