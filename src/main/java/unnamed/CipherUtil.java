/*
 * Opens, writes, reads and closes one HttpURLConnection per call. Timeouts, content type and
 * fixed-length streaming are all set before the body is written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Transport of the request sequence: one HTTP POST of the encoded payload (text/plain, UTF-8) to the
 * target (a KeyProvider address), the reply body back as a String. Never null: "" on any failure
 * (no connection, timeout, non-2xx); AppOpenTask tests for "". All verbs are the same operation.
 */
public final class CipherUtil {
    /**
     * Up to 15 s to connect and 30 s for each read wait; a timeout ends in the "" return.
     */
    static final int CONNECT_TIMEOUT_MS = 15000, READ_TIMEOUT_MS = 30000;

    private CipherUtil() {}

    /**
     * post catches every Exception, so this IOException is never thrown from there, but callers
     * must still handle it to compile.
     */
    public static String encrypt(String target, String payload) throws IOException { return post(target, payload); }
    public static String process(String target, String payload) throws IOException { return post(target, payload); }
    public static String decrypt(String target, String payload) throws IOException { return post(target, payload); }
    public static String exchange(String target, String payload) throws IOException { return post(target, payload); }
    public static String transform(String target, String payload) throws IOException { return post(target, payload); }
    public static String cipher(String target, String payload) throws IOException { return post(target, payload); }
    public static String send(String target, String payload) throws IOException { return post(target, payload); }
    public static String apply(String target, String payload) throws IOException { return post(target, payload); }
    public static String call(String target, String payload) throws IOException { return post(target, payload); }

    static String post(String target, String payload) {
        HttpURLConnection c = null;
        try {
            // A null payload is sent as an empty body. Length is counted in UTF-8 bytes, so "é"
            // adds two.
            byte[] body = (payload == null ? "" : payload).getBytes("UTF-8");
            // A null or blank target falls back to KeyProvider.address(); any other target is
            // trimmed before the URL is built.
            c = (HttpURLConnection) new URL(target == null || target.trim().isEmpty() ? KeyProvider.address() : target.trim()).openConnection();
            c.setConnectTimeout(CONNECT_TIMEOUT_MS);
            c.setReadTimeout(READ_TIMEOUT_MS);
            c.setUseCaches(false);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            c.setFixedLengthStreamingMode(body.length);
            OutputStream out = c.getOutputStream();
            try { out.write(body); } finally { out.close(); }
            // Integer division keeps only the class: 200 and 204 give 2 and pass, while 304 gives
            // 3 and returns "".
            if (c.getResponseCode() / 100 != 2) return "";
            InputStream in = c.getInputStream();
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // Reads 8192-byte chunks until read returns -1, so the whole reply is held in
                // memory.
                for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
                return new String(buf.toByteArray(), "UTF-8");
            } finally { in.close(); }
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on every path, including each "" return, so every call releases its connection.
            if (c != null) c.disconnect();
        }
    }
}
