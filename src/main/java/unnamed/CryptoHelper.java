package unnamed;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Prefs cipher of SessionManager: AES-128/CBC/PKCS5Padding, key = first 16 bytes of SHA-256(key string),
 * a random 16-byte IV in front of the ciphertext, the whole as Base64 (Base64Codec). decrypt("") and
 * decrypt(null) give ""; a value that is not such a ciphertext (e.g. stored in plain) is returned as is.
 */
public final class CryptoHelper {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoHelper() {}

    public static String encrypt(String key, String value) throws Exception {
        if (value == null) return "";
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        byte[] ct = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes("UTF-8"));
        byte[] out = Arrays.copyOf(iv, 16 + ct.length);
        System.arraycopy(ct, 0, out, 16, ct.length);
        return Base64Codec.encode(out);
    }

    public static String decrypt(String key, String value) throws Exception {
        if (value == null || value.isEmpty()) return "";
        if (value.length() % 4 != 0 || !value.matches("[A-Za-z0-9+/]+={0,2}")) return value;
        try {
            byte[] in = Base64Codec.decode(value);
            if (in.length < 32 || in.length % 16 != 0) return value;
            return new String(cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest((key == null ? "" : key).getBytes("UTF-8")), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
