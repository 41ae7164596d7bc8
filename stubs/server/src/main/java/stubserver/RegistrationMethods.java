package stubserver;

import static stubserver.StandInServer.champ;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Registration and login: getcountry (JSON), checkuser, getsignupcode, registeruser, changedevice. Kinds:
 * country, signup (the OTP sent to a mobile on sign-up), config signupotp (N = register without OTP); a
 * registered member is added to the start's member rows (with its device, profile and joining rows). The
 * change-device OTP lives on the member row (code, codefor=device), as ProfileMethods keeps its codes.
 */
final class RegistrationMethods implements StandInServer.Handler {
    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "getcountry": return countries(s);
                case "checkuser": return taken(s, p.get("mobile"), p.get("email")) != null
                        ? champ("id", "002", "desc", "Mobile number or e-mail id is already registered") : champ("id", "000", "desc", "Available");
                case "getsignupcode": return signupCode(p, s);
                case "registeruser": return register(p, s);
                case "changedevice": return changeDevice(p, s);
                default: return null;
            }
        }
    }

    static String countries(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> c : s.rows("country"))
            b.append(b.length() == 0 ? "" : ",").append(String.format("{\"Id\":\"%s\",\"Prefix\":\"%s\",\"countryname\":\"%s\",\"alias\":\"%s\"}",
                    c.get("id"), c.get("prefix"), c.get("name"), c.get("alias")));
        return "{\"champ\":{\"root\":{\"getcountry\":[" + b + "]}}}";
    }

    /** The member already holding the e-mail or the mobile (last 10 digits), or null. */
    static Map<String, String> taken(Store s, String mobile, String email) {
        for (Map<String, String> m : s.rows("member"))
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(m.get("email")) || tail(mobile).length() >= 10 && tail(mobile).equals(tail(m.get("mobile")))) return m;
        return null;
    }

    static String tail(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static String newCode() { return String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)); }

    /** id Y: an OTP went to the mobile (the same one again on a resend); N: register without one. */
    static String signupCode(Map<String, String> p, Store s) {
        if (s.member(p.get("referid")) == null) return champ("id", "002", "result", "Invalid refer id");
        if (taken(s, p.get("mobile"), p.get("email")) != null) return champ("id", "003", "result", "Mobile number or e-mail id is already registered");
        if ("N".equalsIgnoreCase(s.config("signupotp", "Y"))) return champ("id", "N", "result", "Register directly");
        Map<String, String> r = s.find("signup", "mobile", p.get("mobile"));
        if (r == null) {
            r = s.add("signup", new LinkedHashMap<>(Map.of("mobile", p.getOrDefault("mobile", ""), "code", newCode())));
        }
        r.put("email", p.getOrDefault("email", ""));
        r.put("referid", p.get("referid"));
        return champ("id", "Y", "result", "OTP sent to " + p.get("mobile"));
    }

    /** result Y|newId; the sponsor is the member of registerby (or of the sign-up's refer id); an OTP sent must match password. */
    static String register(Map<String, String> p, Store s) {
        String mobile = p.getOrDefault("mobile", ""), email = p.getOrDefault("emailid", "");
        if (taken(s, mobile, email) != null) return champ("id", "003", "desc", "Mobile number or e-mail id is already registered");
        Map<String, String> pending = s.find("signup", "mobile", mobile);
        if (pending != null && !pending.get("code").equals(p.get("password"))) return champ("result", "N|Invalid OTP");
        Map<String, String> sp = s.member(p.get("registerby"));
        if (sp == null && pending != null) sp = s.member(pending.get("referid"));
        if (sp == null) return champ("id", "002", "desc", "Invalid refer id");
        int next = 40001;
        for (Map<String, String> m : s.rows("member")) if (m.get("id").matches("\\d+")) next = Math.max(next, Integer.parseInt(m.get("id")) + 1);
        String id = String.valueOf(next);
        Map<String, String> c = s.find("country", "name", p.get("country"));
        Map<String, String> m = new LinkedHashMap<>();
        String[] kv = {"id", id, "loginid", id, "referid", "RW_" + id, "name", p.get("firstname"), "password", p.get("tpassword"),
                "transpass", p.get("tpassword"), "mobile", mobile, "email", email, "country", p.get("country"), "countryid", c == null ? "" : c.get("id"),
                "rank", "0", "balance", "0.00", "image", p.getOrDefault("image", "N"), "sponsor", sp.get("id"), "challenge", "N"};
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        s.add("member", m);
        s.add("profile", new LinkedHashMap<>(Map.of("member", id, "dob", p.getOrDefault("dob", ""), "gender", p.getOrDefault("gender", ""))));
        s.add("joining", new LinkedHashMap<>(Map.of("member", id, "date", LocalDate.now().toString(), "amount", "0.00")));
        if (pending != null) s.rows("signup").remove(pending);
        onDevice(s, m, p.get("uniqueid"));
        return champ("result", "Y|" + id);
    }

    /** Without otp: checks the refer id and transaction password (code) and sends a new OTP; with it: moves the member here. */
    static String changeDevice(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("referid"));
        if (m == null) return champ("id", "001", "desc", "Invalid refer id");
        if (!m.get("transpass").equals(p.get("code"))) return champ("id", "002", "desc", "Wrong transaction password");
        if (!p.containsKey("otp")) {
            m.put("code", newCode());
            m.put("codefor", "device");
            return champ("id", m.get("id"), "code", m.get("code"), "email", m.get("email"), "dob", ProfileMethods.v(ProfileMethods.profile(s, m), "dob"),
                    "mobile", m.get("mobile"), "desc", "OTP sent to your mobile");
        }
        if (!"device".equals(m.get("codefor")) || !p.get("otp").equals(m.get("code"))) return champ("id", "004", "desc", "Invalid OTP");
        m.remove("code");
        m.remove("codefor");
        for (Map<String, String> d : s.rows("device")) if (m.get("id").equals(d.get("member"))) { d.put("member", ""); d.put("status", "N"); }
        onDevice(s, m, p.get("imei"));
        return champ("result", "Y|" + m.get("id"));
    }

    /** Binds the device (IMEI) to the member, logged in (status A). */
    static void onDevice(Store s, Map<String, String> m, String imei) {
        if (imei == null || imei.isEmpty()) return;
        Map<String, String> d = s.find("device", "imei", imei);
        if (d == null) d = s.add("device", new LinkedHashMap<>(Map.of("imei", imei)));
        d.put("member", m.get("id"));
        d.put("status", "A");
    }
}
