/*
 * Checks three rules the request layer rests on: RequestCodec and StandInServer encode text the
 * same way and decode it back, StandInServer.params splits a payload without URL-decoding, and
 * SessionManager keeps its values in shared preferences without the plain text.
 */
package com.dorletra.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.dorletra.AppTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;
import unnamed.RequestCodec;
import unnamed.SessionManager;

/** The rules every request rests on: the codec, the payload split and the prefs cipher. */
public class RequestLayerTest extends AppTest {

    @Test
    public void codecRoundTripsUtf8TextAndMapsEmptyToEmpty() {
        // Mixes non-ASCII text with &, =, +, / and spaces, so the round trip covers characters a
        // URL codec would change.
        String text = "method=feedback&message=Namaste \u0928\u092e\u0938\u094d\u0924\u0947 & more=1+2/3";
        assertEquals(text, RequestCodec.decode(RequestCodec.encode(text)));
        assertEquals("", RequestCodec.decode(""));
        // Both sides must produce the same encoding, or the server could not read what the app
        // sends.
        assertEquals(StandInServer.encode(text), RequestCodec.encode(text));
    }

    @Test
    public void payloadSplitsOnFirstEqualsWithoutUrlDecodingAndTrims() {
        // The whole payload is trimmed, and so is each value. Only the first = splits a pair, so
        // ab+c/d== keeps its trailing = signs and its + sign, and %20 stays as typed.
        Map<String, String> p = StandInServer.params(" method=invoice&image=ab+c/d==&name= A%20B ");
        assertEquals("invoice", p.get("method"));
        assertEquals("ab+c/d==", p.get("image"));
        assertEquals("A%20B", p.get("name"));
    }

    @Test
    public void sessionValuesAreKeptEncryptedAndReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        new SessionManager(app).setUserId("40001");
        assertEquals("40001", new SessionManager(app).getUserId());
        assertFalse(app.getSharedPreferences("champ_cash_pref", Context.MODE_PRIVATE).getAll().containsValue("40001"));
    }
}
