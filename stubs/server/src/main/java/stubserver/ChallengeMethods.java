package stubserver;

import static stubserver.StandInServer.champ;
import static stubserver.StandInServer.record;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The install challenge and the earn-more offers: em_get_offers (offertype 1 and 2), em_update_offer_status,
 * updateinstallstatus, payout, offer_by_country. Kinds: emoffer (type 1 challenge, 2 earn more), offerstatus (a
 * member's status of an offer: 1 clicked, 2 installed, 3 opened/pending, 4 approved and paid; none = 1), and
 * member, config (challengepayout), shopoffer (offer_by_country SP). The challenge is done once the member has
 * taken up all its offers but one; payout then credits it, marks those offers paid and sets challenge Y.
 */
final class ChallengeMethods implements StandInServer.Handler {

    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "em_get_offers": {
                    String t = p.get("offertype");
                    return "1".equals(t) || "2".equals(t) ? offers(s.member(p.get("uniqueid")), t, null, s) : null;
                }
                case "em_update_offer_status":
                case "updateinstallstatus": return setStatus(p, s);
                case "payout": return payout(s.member(p.get("uniqueid")), s);
                case "offer_by_country": return byCountry(p, s);
                default: return null;
            }
        }
    }

    /** The member's offers of a type (in a country, if given), with the member's status of each. */
    static String offers(Map<String, String> m, String type, String country, Store s) {
        if (m == null) return StartMethods.noMember();
        StringBuilder b = new StringBuilder();
        for (Map<String, String> o : s.rows("emoffer")) {
            List<String> in = Arrays.asList(o.get("countries").split(","));
            if (!o.get("type").equals(type) || country != null && !in.contains("*") && !in.contains(country)) continue;
            b.append(record("getoffers", "IMAGE", o.get("image"), "OFR_ID", o.get("id"), "PKG_NAME", o.get("pkg"), "NAME", o.get("name"),
                    "DESCS", o.get("descs"), "PRV_URL", o.get("prv_url"), "OFR_URL", o.get("ofr_url"), "result", "0", "AMOUNT", o.get("amount"),
                    "STATUS", status(s, m, o), "desc1", o.get("desc1"), "desc2", o.get("desc2"), "desc3", o.get("desc3"),
                    "button", o.get("button"), "timer", o.get("timer"), "offertypes", o.get("offertypes"), "point", o.get("point")));
        }
        return ShopMethods.list(b);
    }

    static Map<String, String> statusRow(Store s, Map<String, String> m, Map<String, String> o) {
        for (Map<String, String> r : s.rows("offerstatus")) if (r.get("member").equals(m.get("id")) && r.get("offer").equals(o.get("id"))) return r;
        return null;
    }

    static String status(Store s, Map<String, String> m, Map<String, String> o) {
        Map<String, String> r = statusRow(s, m, o);
        return r == null ? "1" : r.get("status");
    }

    /** Both updates record the member's status of the offer (the install page sends 1 = clicked). */
    static String setStatus(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        Map<String, String> o = s.find("emoffer", "id", p.get("offerid"));
        String status = p.getOrDefault("status", "");
        if (o == null) return champ("id", "002", "desc", "Invalid offer");
        if (!status.matches("[0-4]")) return champ("id", "003", "desc", "Invalid status");
        Map<String, String> r = statusRow(s, m, o);
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("member", m.get("id")); r.put("offer", o.get("id"));
            s.add("offerstatus", r);
        }
        r.put("status", status);
        return champ("id", "Y", "desc", "Status updated");
    }

    static String payout(Map<String, String> m, Store s) {
        if (m == null) return StartMethods.noMember();
        if ("Y".equals(m.get("challenge"))) return champ("id", "N", "result", "N|Payout already given");
        int offers = 0, taken = 0;
        for (Map<String, String> o : s.rows("emoffer")) {
            if (!o.get("type").equals("1")) continue;
            offers++;
            if (statusRow(s, m, o) != null) taken++;
        }
        if (taken < offers - 1) return champ("id", "N", "result", "N|Complete your Challenge first");
        for (Map<String, String> r : s.rows("offerstatus")) {
            Map<String, String> o = s.find("emoffer", "id", r.get("offer"));
            if (r.get("member").equals(m.get("id")) && o != null && o.get("type").equals("1")) r.put("status", "4");
        }
        double amount = Double.parseDouble(s.config("challengepayout", "0"));
        m.put("balance", ShopMethods.money(Double.parseDouble(m.get("balance")) + amount));
        m.put("challenge", "Y");
        return champ("id", "Y", "result", "Y|" + ShopMethods.money(amount));
    }

    /** offer_type EM = the earn-more offers of the country, SP = the shopping offers. */
    static String byCountry(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("user_id"));
        if (!"SP".equals(p.get("offer_type"))) return offers(m, "2", p.getOrDefault("country_id", ""), s);
        if (m == null) return StartMethods.noMember();
        StringBuilder b = new StringBuilder();
        for (Map<String, String> o : s.rows("shopoffer"))
            b.append(record("getoffers", "IMAGE", o.get("image"), "OFR_ID", o.get("id"), "PKG_NAME", "N", "NAME", o.get("name"), "DESCS", o.get("descs"),
                    "PRV_URL", o.get("url"), "OFR_URL", o.get("url"), "result", "0", "AMOUNT", o.get("amount"), "STATUS", "1", "desc1", o.get("video"),
                    "desc2", o.get("image"), "desc3", o.get("link"), "button", o.get("button"), "timer", "0", "offertypes", "4", "point", o.get("point")));
        return ShopMethods.list(b);
    }
}
