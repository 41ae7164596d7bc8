package stubserver;

import static stubserver.StandInServer.champ;
import static stubserver.StandInServer.fields;
import static stubserver.StandInServer.record;
import static stubserver.StandInServer.wrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The dashboards (Main_Dashboard, DashBoard): dashboardapi, dashboardapi_bottom, getpayout, em_get_offers
 * offertype 5, and the dashboard amounts that getuserinfo adds (earnings). Uses kinds earning, news,
 * payout, dashoffer (and member: the team is the members whose sponsor chain leads to the member).
 */
final class ShellMethods implements StandInServer.Handler {
    static final int ALL = 100000;

    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            Map<String, String> m = s.member(p.get("uniqueid"));
            switch (method) {
                case "dashboardapi": return m == null ? StartMethods.noMember() : dashboard(m, s);
                case "dashboardapi_bottom": return m == null ? StartMethods.noMember() : champ("total", period(m, s, 0, ALL),
                        "lastweek", period(m, s, 0, 7), "lastmonth", period(m, s, 30, 60), "thismonth", period(m, s, 0, 30), "ticker", ticker(s));
                case "getpayout": return m == null ? StartMethods.noMember() : payouts(s);
                case "em_get_offers": return !"5".equals(p.get("offertype")) ? null : m == null ? StartMethods.noMember() : offers(s);
                default: return null;
            }
        }
    }

    /** lvl1..7 = team members on that level|those of them whose challenge is done; LEVEL = deepest level reached. */
    static String dashboard(Map<String, String> m, Store s) {
        List<String> kv = new ArrayList<>();
        List<Map<String, String>> level = List.of(m);
        int deepest = 0;
        for (int n = 1; n <= 7; n++) {
            List<Map<String, String>> next = NetworkMethods.children(level, s);
            int done = 0;
            for (Map<String, String> r : next) if (!r.getOrDefault("challenge", "N").contains("N")) done++;
            if (!next.isEmpty()) deepest = n;
            kv.add("lvl" + n); kv.add(next.size() + "|" + done);
            level = next;
        }
        kv.addAll(List.of("annualincome", sum(m, s, null, 365), "LEVEL", String.valueOf(deepest), "balance", m.get("balance"),
                "wa", m.get("balance"), "Rank", m.get("rank"), "atcstatus", m.getOrDefault("challenge", "N")));
        return champ(kv.toArray(new String[0]));
    }

    /** Joinings|amount earned from the given days ago up to (not including) the other. */
    static String period(Map<String, String> m, Store s, int from, int to) {
        int joins = 0;
        double amount = 0;
        for (Map<String, String> e : s.rows("earning")) {
            int d = Integer.parseInt(e.get("days"));
            if (!e.get("member").equals(m.get("id")) || d < from || d >= to) continue;
            if (e.get("source").equals("join")) joins++;
            amount += Double.parseDouble(e.get("amount"));
        }
        return joins + "|" + String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The member's earnings of one source (all when null) in the last given days. */
    static String sum(Map<String, String> m, Store s, String source, int days) {
        double amount = 0;
        for (Map<String, String> e : s.rows("earning"))
            if (e.get("member").equals(m.get("id")) && (source == null || source.equals(e.get("source"))) && Integer.parseInt(e.get("days")) < days)
                amount += Double.parseDouble(e.get("amount"));
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static String ticker(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> n : s.rows("news")) b.append(b.length() == 0 ? "" : "  *  ").append(n.get("text"));
        return b.toString();
    }

    /** Added to getuserinfo: the amounts of Main_Dashboard's header, the ticker and the number of direct members. */
    static String earnings(Map<String, String> m, Store s) {
        int direct = NetworkMethods.children(List.of(m), s).size();
        return fields("emtotalearn", sum(m, s, "em", ALL), "shoppingtotal", sum(m, s, "shop", ALL),
                "emtoday", sum(m, s, "em", 1), "shoppingtoday", sum(m, s, "shop", 1), "annualincome", sum(m, s, null, 365),
                "lastweek", period(m, s, 0, 7), "ticker", ticker(s), "joiningtotal", String.valueOf(direct));
    }

    static String payouts(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : s.rows("payout")) b.append(fields("country", r.get("country"), "amount", r.get("amount")));
        return b.length() == 0 ? champ("id", "001", "desc", "No payout") : wrap(b);
    }

    static String offers(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> o : s.rows("dashoffer"))
            b.append(record("getoffers", "IMAGE", o.get("image"), "img1", o.get("image"), "OFR_ID", o.get("id"), "PKG_NAME", "N",
                    "NAME", o.get("name"), "DESCS", o.get("desc"), "PRV_URL", o.get("preview"), "OFR_URL", o.get("url"), "result", "Y",
                    "AMOUNT", o.get("amount"), "STATUS", "0", "desc1", o.get("video"), "desc2", o.get("pic"), "desc3", o.get("link"),
                    "button", o.get("button"), "timer", "0", "offertypes", "5", "point", o.get("point")));
        return b.length() == 0 ? champ("result", "No offers") : wrap(b);
    }
}
