package unnamed;

import java.nio.charset.Charset;

/**
 * Base of the byte blobs: its helpers turn the given text into its UTF-8 bytes, nothing more.
 */
abstract class StringEncoder {
    static byte[] encode(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }

    static byte[] decode(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }

    static byte[] toBytes(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }
}
