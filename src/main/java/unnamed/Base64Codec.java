/*
 * Converts byte arrays to and from standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. encode takes the input three bytes at a time, and encodeGroup packs each
 * group into a 24-bit integer and splits it into four 6-bit indices, which toBase64Char maps to
 * characters. decode works in reverse, four characters at a time through fromBase64Char, and
 * shortens its output by the number of trailing '=' signs.
 */
package unnamed;

public class Base64Codec {
        /**
         * Offsets the index into the range it falls in, so 27 gives 'a' + 1 = 'b' and 53 gives
         * '1'; any value outside 0..63 becomes '?'.
         */
        protected static char toBase64Char(int b) {
                char base64;
                if (b >= 0 && b <= 25) {
                        base64 = (char) ('A' + b);
                } else if (b >= 26 && b <= 51) {
                        base64 = (char) ('a' + b - 26);
                } else if (b >= 52 && b <= 61) {
                        base64 = (char) ('0' + b - 52);
                } else if (b == 62) {
                        base64 = '+';
                } else if (b == 63) {
                        base64 = '/';
                } else {
                        base64 = '?';
                }

                return base64;
        }

        /**
         * '=' maps to 0, so padding adds no bits to the group that decode builds; characters
         * outside the alphabet give -1.
         */
        protected static int fromBase64Char(char c) {
                int base64;
                if (c >= 'A' && c <= 'Z') {
                        base64 = c - 'A';
                } else if (c >= 'a' && c <= 'z') {
                        base64 = 26 + (c - 'a');
                } else if (c >= '0' && c <= '9') {
                        base64 = 52 + (c - '0');
                } else if (c == '+') {
                        base64 = 62;
                } else if (c == '/') {
                        base64 = 63;
                } else if (c == '=') {
                        base64 = 0;
                } else {
                        base64 = -1;
                }

                return base64;
        }

        public static String encode(byte[] buf) {
                StringBuffer result = new StringBuffer();
                for (int i = 0; i < buf.length; i += 3) {
                        result.append(encodeGroup(buf, i));
                }

                return result.toString();
        }

        public static byte[] decode(String s) {
                int padding = 0;
                for (int i = s.length() - 1; s.charAt(i) == '='; i--) {
                        padding++;
                }

                // Each character carries 6 bits, so 8 characters with one '=' give 48 / 8 - 1 = 5
                // bytes.
                byte[] buf = new byte[(((s.length()) * 6) / 8) - padding];
                int step = 0;
                for (int i = 0; i < s.length(); i += 4, step += 3) {
                        int tmp = 0;
                        tmp = tmp + (fromBase64Char(s.charAt(i)) << 18);
                        tmp = tmp + (fromBase64Char(s.charAt(i + 1)) << 12);
                        tmp = tmp + (fromBase64Char(s.charAt(i + 2)) << 6);
                        tmp = tmp + fromBase64Char(s.charAt(i + 3));

                        // Takes the group's bytes from the high end down; with a 5-byte buffer the
                        // second group writes indexes 3 and 4, and the bounds check skips the byte
                        // at 5 that only padding produced.
                        for (int k = 0; k < 3; k++) {
                                if (step + k < buf.length) {
                                        buf[step + k] = (byte) ((tmp >> (8 * (2 - k))) & 0xff);
                                }
                        }
                }

                return buf;
        }

        protected static char[] encodeGroup(byte[] buf, int index) {
                int size = buf.length - index - 1;
                size = size >= 2 ? 2 : size;
                int tmp = 0;
                for (int i = 0; i <= size; i++) {
                        int b = (int) buf[index + i];
                        // Java bytes are signed; adding 256 turns -1 into 255, so the shift below
                        // places 8 clean bits with no sign extension.
                        if (b < 0) {
                                b += 256;
                        }

                        tmp = tmp + (b << (8 * (2 - i)));
                }

                char[] base64 = new char[4];
                for (int j = 0; j < 4; j++) {
                        int c = 0x0000003f & (tmp >>> (6 * (3 - j)));
                        base64[j] = toBase64Char(c);
                }

                // One remaining byte fills only 12 bits, so the last two characters become '=';
                // two bytes fill 18 bits, so only the last one does.
                if (size < 1) {
                        base64[2] = '=';
                }

                if (size < 2) {
                        base64[3] = '=';
                }

                return base64;
        }
}
