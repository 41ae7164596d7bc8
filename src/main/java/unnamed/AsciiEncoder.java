/*
 * Keeps a byte array and converts text to US-ASCII bytes.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Holds the bytes it is given.
 */
abstract class AsciiEncoder {
    private final byte[] data;

    AsciiEncoder(byte[] data) {
        this.data = data;
    }

    byte[] getData() {
        return data;
    }

    static byte[] encode(String text) {
        // Characters outside US-ASCII become '?'.
        return text.getBytes(Charset.forName("US-ASCII"));
    }
}
