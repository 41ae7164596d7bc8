package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server (which can't be had): a small working replacement on the JDK's HTTP
 * server, no other dependency. It is NOT the real service. Every request is one POST whose body is
 * Base64 of "method=..&k=v.." (split on '&' and on each pair's first '=', no URL-decoding, trimmed);
 * the reply body is Base64 of compact XML rooted at <champ> (or JSON for the JSON methods), computed from
 * the in-memory state of {@link Store}, loaded from a small seed file (stubs/server/seed.txt).
 *
 * Run: java -cp <classes> stubserver.StandInServer [port|address] [seedFile]  (default: the address of
 * the system property dorletra.server, else http://127.0.0.1:8585/, and stubs/server/seed.txt).
 * In-process (tests): StandInServer s = StandInServer.start(); ... s.stop();
 * Methods: each area is a {@link Handler} listed once in AREAS below.
 */
public final class StandInServer {
    public static final String PROPERTY = "dorletra.server", DEFAULT_ADDRESS = "http://127.0.0.1:8585/";

    /** One area's methods: the reply text for a method it serves, or null if the method is not its own. */
    public interface Handler { String handle(String method, Map<String, String> p, Store store); }

    /** The registry: one line per area. */
    static final Handler[] AREAS = {
        new StartMethods(),
        new InviteMethods(),
        new ShopMethods(),
        new ShellMethods(),
        new ProfileMethods(),
        new WalletMethods(),
        new ChallengeMethods(),
        new NetworkMethods(),
        new RegistrationMethods(),
    };

    public final Store store;
    private final HttpServer http;

    private StandInServer(HttpServer http, Store store) { this.http = http; this.store = store; }

    /** Starts on the port of the configured address (system property dorletra.server), fresh state from the seed. */
    public static StandInServer start() throws IOException { return start(configuredAddress(), Store.load(null)); }

    /** Listens on the host and port of the address (e.g. http://127.0.0.1:8585/; port 0 = any free port). */
    public static StandInServer start(String address, Store store) throws IOException {
        URI u = URI.create(address);
        HttpServer http = HttpServer.create(new InetSocketAddress(u.getHost() == null ? "127.0.0.1" : u.getHost(), u.getPort() < 0 ? 80 : u.getPort()), 0);
        StandInServer s = new StandInServer(http, store);
        http.createContext("/", s::exchange);
        http.start();
        return s;
    }

    public void stop() { http.stop(0); }
    public int port() { return http.getAddress().getPort(); }

    public static String configuredAddress() { String a = System.getProperty(PROPERTY); return a == null || a.trim().isEmpty() ? DEFAULT_ADDRESS : a.trim(); }

    /** The plain reply to one plain request (no Base64): usable without HTTP. */
    public String answer(String request) {
        Map<String, String> p = params(request);
        String method = p.getOrDefault("method", "");
        for (Handler h : AREAS) {
            String r = h.handle(method, p, store);
            if (r != null) return r;
        }
        return champ("id", "001", "desc", "Unknown method " + (method.isEmpty() ? "N" : method));
    }

    /** Split on '&' and on each pair's first '='; trimmed; not URL-decoded; a later duplicate wins. */
    public static Map<String, String> params(String request) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : request.trim().split("&")) {
            int i = pair.indexOf('=');
            String k = (i < 0 ? pair : pair.substring(0, i)).trim();
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : pair.substring(i + 1).trim());
        }
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String body = buf.toString(StandardCharsets.UTF_8).trim();
            if (body.isEmpty()) { status = 400; out = "stand-in server: POST Base64 of method=...&k=v"; }
            else out = encode(answer(decode(body)));
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e);
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    public static String encode(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
    public static String decode(String s) { return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8); }

    // ---- reply builders (compact, never an empty element: "" and null become "N") ----

    /** <champ><k1>v1</k1>...</champ> from tag/value pairs. */
    public static String champ(String... tagsAndValues) { return "<champ>" + fields(tagsAndValues) + "</champ>"; }
    /** A record element <tag><k1>v1</k1>...</tag> (end-tag style lists); wrap a list with wrap(). */
    public static String record(String tag, String... tagsAndValues) { return "<" + tag + ">" + fields(tagsAndValues) + "</" + tag + ">"; }
    public static String wrap(CharSequence inner) { return "<champ>" + inner + "</champ>"; }
    public static String fields(String... kv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) b.append('<').append(kv[i]).append('>').append(esc(kv[i + 1])).append("</").append(kv[i]).append('>');
        return b.toString();
    }
    public static String esc(String v) {
        String s = v == null || v.isEmpty() ? "N" : v;
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        String addr = args.length > 0 ? args[0] : configuredAddress();
        if (addr.matches("\\d+")) addr = "http://127.0.0.1:" + addr + "/";
        StandInServer s = start(addr, Store.load(args.length > 1 ? args[1] : null));
        System.out.println("stand-in server on " + addr + " (port " + s.port() + ", seed " + s.store.source + ")");
    }
}
