package unnamed;

/**
 * Shared state step of the request sequence: keySetter(k1), valueSetter(payload), getter() -> sent,
 * keySetter(k2), valueSetter(reply), getter() -> decoded.
 *
 * Pass-through by design: the same setter is the "encrypt" step in some task files and the "decrypt"
 * step in others, and the keys of the original service are hidden (not made up here). So every value
 * setter stores its text in one slot and every getter (getKey, getUrl, buildUrl, sendData, ... included)
 * returns that slot unchanged; the key setters (setKey, setMode, setUrl, setActiveKey, setAction, setBase)
 * change nothing. The wire format is therefore the codec's Base64 both ways.
 * Static and unsynchronized: the tasks run one at a time (AsyncTask serial executor).
 */
public final class SessionStore {
    private static volatile String value = "";

    private SessionStore() {}

    private static void put(String v) { value = v == null ? "" : v; }

    // key setters
    public static void setKey(String k) {}
    public static void setMode(String k) {}
    public static void setUrl(String k) {}
    public static void setActiveKey(String k) {}
    public static void setAction(String k) {}
    public static void setBase(String k) {}

    // value setters
    public static void setRequest(String v) { put(v); }
    public static void setResponse(String v) { put(v); }
    public static void setPlainText(String v) { put(v); }
    public static void setCipherText(String v) { put(v); }
    public static void setPayload(String v) { put(v); }
    public static void setEncrypted(String v) { put(v); }
    public static void setDecrypted(String v) { put(v); }
    public static void setRequestText(String v) { put(v); }
    public static void setResponseText(String v) { put(v); }
    public static void setParams(String v) { put(v); }
    public static void setEncryptedParams(String v) { put(v); }
    public static void setEncryptedResponse(String v) { put(v); }
    public static void setPlain(String v) { put(v); }
    public static void setCipher(String v) { put(v); }
    public static void setData(String v) { put(v); }
    public static void setEncodeInput(String v) { put(v); }
    public static void setDecodeInput(String v) { put(v); }
    public static void setSecretKey(String v) { put(v); }

    // getters: all return the value last set
    public static String getRequest() { return value; }
    public static String getResponse() { return value; }
    public static String getPlainText() { return value; }
    public static String getCipherText() { return value; }
    public static String getPayload() { return value; }
    public static String getEncrypted() { return value; }
    public static String getDecrypted() { return value; }
    public static String getRequestText() { return value; }
    public static String getResponseText() { return value; }
    public static String getParams() { return value; }
    public static String getEncryptedResponse() { return value; }
    public static String getPlain() { return value; }
    public static String getCipher() { return value; }
    public static String getData() { return value; }
    public static String getEncoded() { return value; }
    public static String getDecoded() { return value; }
    public static String getRequestPayload() { return value; }
    public static String getResult() { return value; }
    public static String getKey() { return value; }
    public static String getUrl() { return value; }
    public static String sendParams() { return value; }
    public static String sendData() { return value; }
    public static String buildRequest() { return value; }
    public static String buildUrl() { return value; }
}
