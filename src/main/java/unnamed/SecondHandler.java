/*
 * Adds nothing to AsciiEncoder; its constructor hands the byte array to the superclass.
 */
package unnamed;

final class SecondHandler extends AsciiEncoder {
    SecondHandler(byte[] data) {
        super(data);
    }
}
