/*
 * Supplies every key, endpoint, mode and action string the request code asks for, and each getter
 * resolves to the same text through address(). Callers such as GetCountriesTask and
 * LogInPwdResetTask pass one getter's result to SessionStore.setKey and another's to
 * CipherUtil.exchange as the target, so the key and the target receive identical strings. A change
 * to the property shows up on the next getter call.
 */
package unnamed;

/**
 * Providers of the request sequence's keys and targets. The original values are hidden, so every getter
 * gives the one service address: the system property "dorletra.server", by default
 * http://127.0.0.1:8585/ (the stand-in server on this machine). Read on every call.
 */
public final class KeyProvider {
    /**
     * Name of the JVM system property that address() consults; setting it with System.setProperty
     * or a -D option changes every getter at once.
     */
    public static final String PROPERTY = "dorletra.server";
    /**
     * Fallback returned when the property is absent or holds only whitespace.
     */
    public static final String DEFAULT_ADDRESS = "http://127.0.0.1:8585/";

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static members.
     */
    private KeyProvider() {}

    /**
     * A null or blank property falls back to DEFAULT_ADDRESS; otherwise the trimmed property is
     * returned. For example, "  x  " gives "x", three spaces give the default, and inner spaces
     * are kept. The value is trimmed twice, once for the check and once for the result.
     */
    public static String address() { String a = System.getProperty(PROPERTY); return a == null || a.trim().isEmpty() ? DEFAULT_ADDRESS : a.trim(); }

    /**
     * Like each getter below, this returns address() unchanged; the names tell call sites apart,
     * not values, so giving one getter a different result means replacing its body.
     */
    public static String cipherKey() { return address(); }
    public static String dashboardCipherKey() { return address(); }
    public static String dashboardRequestKey() { return address(); }
    public static String dashboardSessionKey() { return address(); }
    public static String deviceKey() { return address(); }
    public static String deviceRequestMode() { return address(); }
    public static String deviceResponseMode() { return address(); }
    public static String endpoint() { return address(); }
    public static String getAltKey() { return address(); }
    public static String getCipherKey() { return address(); }
    public static String getDataUrl() { return address(); }
    public static String getDecodeKey() { return address(); }
    public static String getEncodeKey() { return address(); }
    public static String getEncryptionKey() { return address(); }
    public static String getEndpoint() { return address(); }
    public static String getFirstKey() { return address(); }
    public static String getInviteCipherKey() { return address(); }
    public static String getInviteResponseKey() { return address(); }
    public static String getInviteSessionKey() { return address(); }
    /**
     * GetCountriesTask sends its request here, while getJsonRequestKey and getJsonResponseKey fill
     * SessionStore's key; all three return the same string.
     */
    public static String getJsonEndpoint() { return address(); }
    public static String getJsonRequestKey() { return address(); }
    public static String getJsonResponseKey() { return address(); }
    public static String getKey() { return address(); }
    public static String getKeyA() { return address(); }
    public static String getKeyB() { return address(); }
    public static String getKeyC() { return address(); }
    public static String getKeyD() { return address(); }
    public static String getKeyE() { return address(); }
    public static String getKeyF() { return address(); }
    public static String getMainRequestAction() { return address(); }
    public static String getMainResponseAction() { return address(); }
    public static String getMainUrl() { return address(); }
    public static String getOfferEndpoint() { return address(); }
    public static String getOfferKey() { return address(); }
    public static String getPrimaryKey() { return address(); }
    public static String getProfileEndpoint() { return address(); }
    public static String getProfileRequestKey() { return address(); }
    public static String getProfileResponseKey() { return address(); }
    public static String getReportRequestAction() { return address(); }
    public static String getReportResponseAction() { return address(); }
    public static String getReportUrl() { return address(); }
    public static String getRequestKey() { return address(); }
    public static String getRequestUrl() { return address(); }
    public static String getResponseKey() { return address(); }
    public static String getSecondKey() { return address(); }
    public static String getSecondaryKey() { return address(); }
    public static String getSecureUrl() { return address(); }
    public static String getServiceKey() { return address(); }
    public static String getSessionKey() { return address(); }
    public static String getSignupBase() { return address(); }
    public static String getSignupKey() { return address(); }
    public static String getSignupServiceBase() { return address(); }
    public static String getStatusKey() { return address(); }
    public static String getUserBase() { return address(); }
    public static String getUserEndpoint() { return address(); }
    public static String getUserKey() { return address(); }
    public static String getUserRequestKey() { return address(); }
    public static String getUserResponseKey() { return address(); }
    public static String getUserServiceBase() { return address(); }
    /**
     * LogInPwdResetTask sends resetpass here, with getXmlRequestKey and getXmlResponseKey as its
     * keys, so target and keys match.
     */
    public static String getXmlEndpoint() { return address(); }
    public static String getXmlRequestKey() { return address(); }
    public static String getXmlResponseKey() { return address(); }
    public static String offerCipherKey() { return address(); }
    public static String offerRequestKey() { return address(); }
    public static String offerResponseKey() { return address(); }
    public static String payloadCipherKey() { return address(); }
    public static String primaryKey() { return address(); }
    public static String promoCipherKey() { return address(); }
    public static String promoRequestKey() { return address(); }
    public static String promoResponseKey() { return address(); }
    public static String requestKey() { return address(); }
    public static String requestMode() { return address(); }
    public static String requestSessionKey() { return address(); }
    public static String responseKey() { return address(); }
    public static String responseMode() { return address(); }
    public static String serviceUrl() { return address(); }
    public static String userCipherKey() { return address(); }
    public static String userRequestKey() { return address(); }
    public static String userResponseKey() { return address(); }
}
