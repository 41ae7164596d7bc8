package stubserver;

import static stubserver.StandInServer.champ;
import static stubserver.StandInServer.record;
import static stubserver.StandInServer.wrap;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shopping and reports: em_get_offers (offertype 4 only), getspbalance, sp_update_offer_status, shoppingtrans,
 * shoppingMonth, shoppingcountry, sorting_transaction, joiningcheck, earning_report. Kinds: shopoffer, purchase,
 * shopclick, transaction, joining (and member, wallet, earning). A member's network is itself (level 0) and the members below it
 * through their sponsors (levels 1-7); its shopping earnings are the purchases made in it. Lists give PAGE rows from
 * row "limit" (1-based; 0 = the first).
 */
final class ShopMethods implements StandInServer.Handler {
    static final int PAGE = 5, DEPTH = 7;

    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "em_get_offers": return "4".equals(p.get("offertype")) ? offers(p, s) : null;
                case "getspbalance": return balance(p, s);
                case "sp_update_offer_status": return offerStatus(p, s);
                case "shoppingtrans": return shoppingtrans(p, s);
                case "shoppingMonth": return shoppingMonth(p, s);
                case "shoppingcountry": return shoppingcountry(p, s);
                case "sorting_transaction": return transactions(p, s);
                case "joiningcheck": return joiningcheck(p, s);
                case "earning_report": return earningReport(p, s);
                default: return null;
            }
        }
    }

    static String offers(Map<String, String> p, Store s) {
        if (s.member(p.get("uniqueid")) == null) return StartMethods.noMember();
        StringBuilder b = new StringBuilder();
        for (Map<String, String> o : s.rows("shopoffer"))
            b.append(record("getoffers", "IMAGE", o.get("image"), "img1", o.get("image"), "OFR_ID", o.get("id"), "NAME", o.get("name"),
                    "DESCS", o.get("descs"), "PRV_URL", o.get("url"), "OFR_URL", o.get("url"), "AMOUNT", o.get("amount"), "STATUS", "1",
                    "desc1", o.get("video"), "desc2", o.get("image"), "desc3", o.get("link"), "button", o.get("button"), "offertypes", "4",
                    "point", o.get("point")));
        return list(b);
    }

    static String balance(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        String today = LocalDate.now().toString(), month = today.substring(0, 7);
        double approved = 0, pending = 0, day = 0, thisMonth = 0;
        for (Map<String, String> b : purchases(s, m.get("id"), -1)) {
            double a = amount(b);
            if ("approved".equals(b.get("status"))) approved += a;
            if ("pending".equals(b.get("status"))) pending += a;
            if ("rejected".equals(b.get("status"))) continue;
            if (b.get("date").equals(today)) day += a;
            if (b.get("date").startsWith(month)) thisMonth += a;
        }
        return champ("shopping_balance", money(approved), "shopping_approved", money(approved), "shopping_pending", money(pending),
                "today_earning", money(day), "this_month", money(thisMonth));
    }

    /** Counts the member's opens of a shopping offer (status 1 = opened). */
    static String offerStatus(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        Map<String, String> o = s.find("shopoffer", "id", p.get("offerid"));
        if (o == null) return champ("id", "002", "desc", "Invalid offer");
        Map<String, String> c = null;
        for (Map<String, String> r : s.rows("shopclick")) if (r.get("member").equals(m.get("id")) && r.get("offer").equals(o.get("id"))) c = r;
        if (c == null) {
            c = new LinkedHashMap<>();
            c.put("member", m.get("id")); c.put("offer", o.get("id")); c.put("count", "0");
            s.add("shopclick", c);
        }
        c.put("status", p.getOrDefault("status", "1"));
        c.put("count", String.valueOf(Integer.parseInt(c.get("count")) + 1));
        return champ("id", "Y", "desc", "Status updated");
    }

    /** Purchases in the network of uniqueid (which must be in the network of myreferid), narrowed by the filter. */
    static String shoppingtrans(Map<String, String> p, Store s) {
        Map<String, String> root = s.member(p.get("uniqueid")), me = s.member(p.get("myreferid"));
        if (root == null || me == null || depth(s, root.get("id"), me.get("id")) < 0) return StartMethods.noMember();
        String from = p.getOrDefault("month", ""), to = p.getOrDefault("year", ""), offer = p.getOrDefault("offerid", ""),
                name = p.getOrDefault("offername", ""), status = p.getOrDefault("status", ""), level = p.getOrDefault("level", "").replaceAll("\\D", "");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> b : purchases(s, root.get("id"), level.isEmpty() ? -1 : Integer.parseInt(level))) {
            Map<String, String> o = s.find("shopoffer", "id", b.get("offer"));
            if (!from.isEmpty() && (b.get("date").compareTo(from) < 0 || b.get("date").compareTo(to) > 0)) continue;
            if (!offer.isEmpty() ? !offer.equals(b.get("offer")) : !name.isEmpty() && (o == null || !name.equalsIgnoreCase(o.get("name")))) continue;
            if (!status.isEmpty() && !("9".equals(status) ? "pending" : "approved").equals(b.get("status"))) continue;
            rows.add(b);
        }
        rows.sort(Comparator.comparing((Map<String, String> b) -> b.get("date")).reversed());
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : page(rows, p)) {
            Map<String, String> o = s.find("shopoffer", "id", r.get("offer"));
            b.append(record("shopping", "amount", r.get("amount"), "date", r.get("date"), "type", "Shopping",
                    "description", (o == null ? r.get("offer") : o.get("name")) + " by " + s.member(r.get("member")).get("name"),
                    "desc", r.get("status"), "id", r.get("id")));
        }
        return list(b);
    }

    static String shoppingMonth(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("user_id"));
        if (m == null) return StartMethods.noMember();
        String month;
        try {
            month = String.format("%04d-%02d", Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
        } catch (RuntimeException e) {
            return champ("id", "002", "result", "Invalid month");
        }
        double total = 0, approved = 0, rejected = 0, pending = 0;
        for (Map<String, String> b : purchases(s, m.get("id"), -1)) {
            if (!b.get("date").startsWith(month)) continue;
            double a = amount(b);
            total += a;
            if ("approved".equals(b.get("status"))) approved += a;
            else if ("rejected".equals(b.get("status"))) rejected += a;
            else pending += a;
        }
        return champ("total_earning", money(total), "total_approved", money(approved), "total_rejected", money(rejected),
                "pending_for_approval", money(pending), "result", "Y");
    }

    /** Buyers and earnings of the network per country (shoppingrpt rows), or for one country_id. */
    static String shoppingcountry(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        String only = p.getOrDefault("country_id", "");
        Map<String, List<String>> buyers = new LinkedHashMap<>();
        Map<String, Double> earning = new LinkedHashMap<>();
        for (Map<String, String> b : purchases(s, m.get("id"), -1)) {
            Map<String, String> buyer = s.member(b.get("member"));
            if ("rejected".equals(b.get("status")) || !only.isEmpty() && !only.equals(buyer.get("countryid"))) continue;
            String c = buyer.get("country");
            buyers.computeIfAbsent(c, k -> new ArrayList<>());
            if (!buyers.get(c).contains(buyer.get("id"))) buyers.get(c).add(buyer.get("id"));
            earning.merge(c, amount(b), Double::sum);
        }
        if (buyers.isEmpty()) return champ("result", "No Data Found");
        if (!only.isEmpty()) {
            String c = buyers.keySet().iterator().next();
            return champ("user", String.valueOf(buyers.get(c).size()), "earning", money(earning.get(c)));
        }
        StringBuilder b = new StringBuilder();
        for (String c : buyers.keySet()) b.append(record("shoppingrpt", "country", c, "user", String.valueOf(buyers.get(c).size()), "earning", money(earning.get(c))));
        return list(b);
    }

    /** The member's transactions and wallet movements (kind wallet, same columns). sortby: 0 all, 1 debits, 2 credits, else
     *  the category of that code; newest first. */
    static String transactions(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        String[] codes = {"", "Debit", "Credit", "Bank", "Recharge", "Shopping", "Joining", "Bonus", "EarnMore", "PayPal"};
        int sort;
        try { sort = Integer.parseInt(p.getOrDefault("sortby", "0")); } catch (NumberFormatException e) { sort = 0; }
        List<Map<String, String>> rows = new ArrayList<>();
        List<Map<String, String>> all = new ArrayList<>(s.rows("transaction"));
        all.addAll(s.rows("wallet"));
        for (Map<String, String> t : all) {
            if (!t.get("member").equals(m.get("id"))) continue;
            if (sort >= 1 && sort <= 2 ? !codes[sort].equals(t.get("type")) : sort > 2 && (sort >= codes.length || !codes[sort].equals(t.get("category")))) continue;
            rows.add(t);
        }
        rows.sort(Comparator.comparing((Map<String, String> t) -> sortable(t.get("date"))).reversed());
        StringBuilder b = new StringBuilder();
        for (Map<String, String> t : page(rows, p))
            b.append(record("mynetwork", "amount", t.get("amount"), "id", t.get("id"), "date", t.get("date"), "type", t.get("type"),
                    "description", t.get("description"), "desc", t.get("desc")));
        return list(b);
    }

    /** Members who joined below findbyid (in myid's network): level "" = all levels, dates yyyy-MM-dd, orderby 1 newest first. */
    static String joiningcheck(Map<String, String> p, Store s) {
        Map<String, String> me = s.member(p.get("myid")), root = s.member(p.get("findbyid"));
        if (me == null || root == null || depth(s, root.get("id"), me.get("id")) < 0) return list("");
        String level = p.getOrDefault("level", ""), from = p.getOrDefault("fromdate", ""), to = p.getOrDefault("todate", "");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : s.rows("member")) {
            int d = depth(s, m.get("id"), root.get("id"));
            if (d < 0 || (level.isEmpty() ? d == 0 : d != Integer.parseInt(level))) continue;
            if (!from.isEmpty() && (joined(s, m).compareTo(from) < 0 || joined(s, m).compareTo(to) > 0)) continue;
            rows.add(m);
        }
        Comparator<Map<String, String>> byDate = Comparator.comparing(m -> joined(s, m));
        rows.sort("1".equals(p.get("orderby")) ? byDate.reversed() : byDate);
        StringBuilder b = new StringBuilder();
        for (Map<String, String> m : page(rows, p)) {
            Map<String, String> j = s.find("joining", "member", m.get("id")), sp = s.member(m.get("sponsor"));
            String amount = j == null ? "0.00" : j.get("amount");
            b.append(record("Table", "name", m.get("name"), "sponserid", sp == null ? "N" : sp.get("referid"), "joindate", joined(s, m),
                    "rank", Double.parseDouble(amount) > 0 ? "1" : "0", "mobile", m.get("mobile"),
                    "status", "Y".equals(m.get("challenge")) ? "Active" : "Inactive", "amount", amount));
        }
        return list(b);
    }

    /** The member's earnings (kind earning: days ago, source em, join or shop) of one type (EM, JN, SP) on one date. */
    static String earningReport(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        String date = p.getOrDefault("date", ""), source = "EM".equals(p.get("earn_type")) ? "em" : "JN".equals(p.get("earn_type")) ? "join" : "SP".equals(p.get("earn_type")) ? "shop" : null;
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || source == null) return champ("id", "002", "desc", "Select type and date");
        long days = LocalDate.parse(date).until(LocalDate.now(), java.time.temporal.ChronoUnit.DAYS);
        double sum = 0;
        for (Map<String, String> e : s.rows("earning"))
            if (e.get("member").equals(m.get("id")) && e.get("source").equals(source) && Long.parseLong(e.get("days")) == days) sum += amount(e);
        return champ("earning", money(sum));
    }

    /** Levels below root (0 = root itself) of member id, or -1 if it is not in root's network. */
    static int depth(Store s, String id, String root) {
        Map<String, String> m = s.member(id);
        for (int d = 0; m != null && d <= DEPTH; d++, m = s.member(m.get("sponsor"))) if (m.get("id").equals(root)) return d;
        return -1;
    }

    /** Purchases made in root's network, at one level or (level < 0) at any. */
    static List<Map<String, String>> purchases(Store s, String root, int level) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> b : s.rows("purchase")) {
            int d = depth(s, b.get("member"), root);
            if (d >= 0 && (level < 0 || d == level)) r.add(b);
        }
        return r;
    }

    static <T> List<T> page(List<T> rows, Map<String, String> p) {
        int start;
        try { start = Math.max(Integer.parseInt(p.getOrDefault("limit", "0")) - 1, 0); } catch (NumberFormatException e) { start = 0; }
        return rows.subList(Math.min(start, rows.size()), Math.min(start + PAGE, rows.size()));
    }

    /** A list reply; with no rows a plain "No Data Found" (never an empty element). */
    static String list(CharSequence rows) { return rows.length() == 0 ? champ("result", "No Data Found") : wrap(rows); }

    static String joined(Store s, Map<String, String> m) {
        Map<String, String> j = s.find("joining", "member", m.get("id"));
        return j == null ? LocalDate.now().toString() : j.get("date");
    }

    /** dd-MM-yyyy HH:mm as yyyy-MM-dd HH:mm. */
    static String sortable(String date) { return date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) + date.substring(10); }
    static double amount(Map<String, String> r) { return Double.parseDouble(r.get("amount")); }
    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }
}
