package stubserver;

import static stubserver.StandInServer.champ;

import java.util.LinkedHashMap;
import java.util.Map;

/** Start-up (WelcomeBanner): appopen, atcstatus, getuserinfo, devicedetail. Uses kinds config, member, device. */
final class StartMethods implements StandInServer.Handler {
    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "appopen": return appopen(p, s);
                case "atcstatus": return atcstatus(p, s);
                case "getuserinfo": return getuserinfo(p, s);
                case "devicedetail": return devicedetail(p, s);
                default: return null;
            }
        }
    }

    static String noMember() { return champ("id", "001", "code", "001", "desc", "Invalid user", "result", "Invalid user"); }

    /** result = STATUS|VALUE: M maintenance, V|appurl old version, N unknown device, Y device known but logged out, A|memberId logged in. */
    static String appopen(Map<String, String> p, Store s) {
        String imei = p.getOrDefault("imei", "");
        Map<String, String> d = s.find("device", "imei", imei);
        if (d == null && !imei.isEmpty()) {
            d = new LinkedHashMap<>();
            d.put("imei", imei); d.put("member", ""); d.put("status", "N");
            s.add("device", d);
        }
        if (d != null) { d.put("simno", p.getOrDefault("simno", "")); d.put("mobile", p.getOrDefault("mobile", "")); d.put("version", p.getOrDefault("version", "")); }
        if ("Y".equalsIgnoreCase(s.config("maintenance", "N"))) return champ("result", "M|0");
        if (older(p.getOrDefault("version", "0"), s.config("version", "0"))) return champ("result", "V|" + s.config("appurl", "N"));
        Map<String, String> m = d == null ? null : s.member(d.get("member"));
        if (m == null) return champ("result", "N|0");
        return champ("result", ("A".equalsIgnoreCase(d.get("status")) ? "A" : "Y") + "|" + m.get("id"));
    }

    static String atcstatus(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        return m == null ? noMember() : champ("id", m.getOrDefault("challenge", "N"));
    }

    static String getuserinfo(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return noMember();
        Map<String, String> sp = s.member(m.get("sponsor"));
        String spName = sp == null ? "N" : sp.get("name");
        return champ("balance", m.get("balance"), "image", m.get("image"), "loginid", m.get("loginid"), "name", m.get("name"),
                "rank", NetworkMethods.rankId(m.get("rank")), "country", m.get("country"), "countryid", m.get("countryid"),
                "sponserid", sp == null ? "N" : sp.get("referid"),
                "referid", m.get("referid"),
                "sponserdetail", (sp == null ? "N" : sp.get("id")) + "|" + spName + "|" + (sp == null ? "0" : "1"))
                .replace("</champ>", ShellMethods.earnings(m, s) + "</champ>");
    }

    /** Stores the push registration id on the member. */
    static String devicedetail(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return noMember();
        String regid = p.getOrDefault("deviceid", "");
        if (regid.isEmpty()) return champ("id", "002", "desc", "No device id");
        m.put("regid", regid);
        return champ("id", "Y", "desc", "Device registered");
    }

    /** True if dotted version a is below b (numeric parts; non-numeric counts as 0). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? num(x[i]) : 0, v = i < y.length ? num(y[i]) : 0;
            if (u != v) return u < v;
        }
        return false;
    }

    private static int num(String t) { try { return Integer.parseInt(t.trim()); } catch (NumberFormatException e) { return 0; } }
}
