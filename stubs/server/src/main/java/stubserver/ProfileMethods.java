package stubserver;

import static stubserver.StandInServer.champ;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Profile and the two passwords: viewuser, updateprofile, updatepass, updatetpass, VerifyPassword (also sent by
 * TransactionPsswd), delete_account, getdetails, changeTranspass, verifycode, resetpass, resettpass. Passwords and
 * codes live on the member row (password, transpass; code, codefor and verified are added when a code is sent);
 * kind profile holds the other profile fields. A code sent by getdetails (login) or changeTranspass (transaction)
 * must pass verifycode before resetpass or resettpass sets the new password.
 */
final class ProfileMethods implements StandInServer.Handler {
    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "viewuser": return viewuser(p, s);
                case "updateprofile": return updateprofile(p, s);
                case "updatepass": return change(s.member(p.get("uniqueid")), "password", p.get("oldpass"), p.get("newpass"));
                case "updatetpass": return change(s.member(p.get("uniqueid")), "transpass", p.get("oldpass"), p.get("newpass"));
                case "VerifyPassword": return verifyPassword(p, s);
                case "delete_account": return deleteAccount(p, s);
                case "getdetails": return getdetails(p, s);
                case "changeTranspass": return changeTranspass(p, s);
                case "verifycode": return verifycode(p, s);
                case "resetpass": return reset(s.member(p.get("uniqueid")), "password", p.get("newpass"));
                case "resettpass": return reset(s.member(p.get("uniqueid")), "transpass", p.get("newpass"));
                default: return null;
            }
        }
    }

    /** The member's profile row (created empty on first use). */
    static Map<String, String> profile(Store s, Map<String, String> m) {
        Map<String, String> r = s.find("profile", "member", m.get("id"));
        if (r == null) r = s.add("profile", new LinkedHashMap<>(Map.of("member", m.get("id"))));
        return r;
    }

    static String v(Map<String, String> r, String k) { String x = r.get(k); return x == null || x.isEmpty() ? "N" : x; }

    static String viewuser(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        Map<String, String> f = profile(s, m), sp = s.member(m.get("sponsor"));
        String spPhone = sp == null ? "N" : sp.get("mobile"), spVis = sp == null ? "1" : v(profile(s, sp), "phonevisible");
        return champ("referid", m.get("referid"), "firstname", m.get("name"), "mobile", m.get("mobile"), "credit", m.get("balance"),
                "joiningamount", v(f, "joining"), "loginid", m.get("loginid"), "password", m.get("password"), "country", m.get("country"),
                "gender", v(f, "gender"), "dob", v(f, "dob"), "nominee", v(f, "nominee"), "relation", v(f, "relation"), "image", m.get("image"),
                "phone_visible", v(f, "phonevisible"), "sponserdetail", (sp == null ? "N" : sp.get("name")) + "|" + spPhone + "|" + spVis,
                "upline_phone", spPhone, "uplinevisibility", spVis);
    }

    /** Reply is the text of <champ> only; the app counts a capital Y in it as success. */
    static String updateprofile(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return "<champ>Invalid user</champ>";
        m.put("name", p.get("firstname"));
        m.put("mobile", p.get("mobile"));
        m.put("email", p.get("emailid"));
        if (!"N".equals(p.getOrDefault("image", "N"))) m.put("image", m.get("id") + ".jpg");
        Map<String, String> f = profile(s, m);
        f.put("nominee", p.get("nominee"));
        f.put("relation", p.get("relation"));
        f.put("phonevisible", p.get("phonevisiblity"));
        return "<champ>Your profile has been updated</champ>";
    }

    /** Old and new password: id Y on success, N when the old one is wrong or the new one too short. */
    static String change(Map<String, String> m, String field, String oldPass, String newPass) {
        if (m == null) return StartMethods.noMember();
        if (!m.get(field).equals(oldPass)) return champ("id", "N", "desc", "Old password is incorrect");
        if (newPass == null || newPass.trim().length() < 4) return champ("id", "N", "desc", "New password must have 4 characters or more");
        m.put(field, newPass.trim());
        return champ("id", "Y", "desc", "Password changed successfully");
    }

    static String verifyPassword(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueId"));
        if (m == null) return champ("id", "Invalid user");
        return champ("id", m.get("transpass").equals(p.get("password")) ? "Y" : "Invalid Transaction Password");
    }

    /** With the login password: this mobile (imei) is no longer the member's device, so appopen sends it to login. */
    static String deleteAccount(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("unique_id"));
        if (m == null) return champ("id", "001", "desc", "Invalid user");
        if (!m.get("password").equals(p.get("password"))) return champ("id", "N|Wrong password", "desc", "Wrong password");
        Map<String, String> d = s.find("device", "imei", p.get("imei"));
        if (d != null && m.get("id").equals(d.get("member"))) { d.put("member", ""); d.put("status", "N"); }
        return champ("id", "Y|Account removed from this mobile", "desc", "Account removed from this mobile");
    }

    /** A new code the member must give back to verifycode before resetting the password of that kind. */
    static String sendCode(Map<String, String> m, String kind) {
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        m.put("code", code);
        m.put("codefor", kind);
        m.put("verified", "");
        return code;
    }

    static boolean sameMobile(String given, Map<String, String> m) {
        return given != null && !m.get("mobile").isEmpty() && given.trim().endsWith(m.get("mobile"));
    }

    /**
     * The member with this mobile and email whose date of birth is "dob" (login password: a code is sent, id is the
     * member id) or whose refer id is "dob" (ChangeTransPwd: the transaction password is sent, id is the refer id).
     */
    static String getdetails(Map<String, String> p, Store s) {
        String key = p.getOrDefault("dob", "").trim();
        for (Map<String, String> m : s.rows("member")) {
            if (!sameMobile(p.get("mobile"), m) || !m.get("email").equalsIgnoreCase(p.getOrDefault("email", "").trim())) continue;
            if (key.equals(profile(s, m).get("dob")))
                return champ("id", m.get("id"), "result", "A code has been sent to your email and mobile", "code", sendCode(m, "password"));
            if (key.equalsIgnoreCase(m.get("referid")))
                return champ("id", m.get("referid"), "result", "Your password has been sent", "code", "N");
        }
        return champ("id", "N", "result", "Invalid details", "code", "N");
    }

    /** Success is an id without the refer id (the app's rule); a refusal echoes the refer id. */
    static String changeTranspass(Map<String, String> p, Store s) {
        String referId = p.getOrDefault("referid", "");
        Map<String, String> m = s.find("member", "referid", referId);
        if (m == null) return champ("id", referId, "result", "Invalid user", "code", "N");
        if (!sameMobile(p.get("mobile"), m)) return champ("id", referId, "result", "Mobile number does not match", "code", "N");
        return champ("id", "Y", "result", "Your transaction code has been sent to your email and mobile", "code", sendCode(m, "transpass"),
                "email", m.get("email"));
    }

    static String verifycode(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        String code = m == null ? null : m.get("code");
        if (code == null || code.isEmpty() || !code.equals(p.get("emailcode")) || !code.equals(p.get("mobcode"))) return champ("id", "N", "code", "N");
        m.put("verified", m.get("codefor"));
        m.put("code", "");
        return champ("id", m.get("id"), "code", "Y");
    }

    static String reset(Map<String, String> m, String field, String newPass) {
        if (m == null) return StartMethods.noMember();
        if (!field.equals(m.get("verified"))) return champ("id", "N", "desc", "Verify the code first");
        if (newPass == null || newPass.trim().length() < 4) return champ("id", "N", "desc", "New password must have 4 characters or more");
        m.put(field, newPass.trim());
        m.put("verified", "");
        return champ("id", "Y", "desc", "Password changed successfully");
    }
}
