/*
 * An AsciiEncoder that only forwards the given data to its superclass constructor.
 */
package unnamed;

final class FirstHandler extends AsciiEncoder {
    FirstHandler(byte[] data) {
        super(data);
    }
}
