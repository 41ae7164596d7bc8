package unnamed;

import java.nio.charset.Charset;

/** Text codec of the request layer: Base64 (standard alphabet, one line) of the UTF-8 bytes, through Base64Codec. */
public final class RequestCodec {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private RequestCodec() {}

    public static String encode(String text) { return text == null ? "" : Base64Codec.encode(text.getBytes(UTF8)); }

    /** "" (or only whitespace) gives ""; whitespace inside is ignored. */
    public static String decode(String base64) {
        String s = base64 == null ? "" : base64.replaceAll("\\s", "");
        return s.isEmpty() ? "" : new String(Base64Codec.decode(s), UTF8);
    }

    /** Called once (DashboardAppOpenTask) with its result unused: the text reversed. */
    public static String reverse2(String text) { return text == null ? "" : new StringBuilder(text).reverse().toString(); }
}
