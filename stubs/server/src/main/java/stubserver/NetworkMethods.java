package stubserver;

import static stubserver.StandInServer.champ;
import static stubserver.StandInServer.record;
import static stubserver.StandInServer.wrap;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The member network (NewNetwork, Network, ParentView, Rankings, ID_Activation): findinnetwork, mynetwork,
 * mynetworklevelwise, getParent, rankingweek, id_activater. The tree is the member kind's sponsor links; uses
 * kinds joining (joining dates) and earning (weekly earnings). Ranks and countries go out as ids.
 */
final class NetworkMethods implements StandInServer.Handler {
    static final int PAGE = 10;
    static final List<String> RANKS = List.of("", "Bronze", "Silver", "Gold", "Platinum", "Diamond", "Crown Diamond",
            "Ambassador", "Royal Ambassador", "Champion");

    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "findinnetwork": return find(p, s);
                case "mynetwork": return levels(p, s);
                case "mynetworklevelwise": return levelWise(p, s);
                case "getParent": return parents(p, s);
                case "rankingweek": return ranking(p, s);
                case "id_activater": return activate(p, s);
                default: return null;
            }
        }
    }

    /** The members whose sponsor is one of the given members. */
    static List<Map<String, String>> children(List<Map<String, String>> ups, Store s) {
        List<Map<String, String>> next = new ArrayList<>();
        for (Map<String, String> r : s.rows("member"))
            for (Map<String, String> up : ups) if (r.getOrDefault("sponsor", "").equals(up.get("id"))) next.add(r);
        return next;
    }

    /** Level n (1..7) of the member's team. */
    static List<Map<String, String>> level(Map<String, String> m, int n, Store s) {
        List<Map<String, String>> l = List.of(m);
        for (int i = 0; i < n; i++) l = children(l, s);
        return l;
    }

    static int team(Map<String, String> m, Store s) {
        int n = 0;
        for (int i = 1; i <= 7; i++) n += level(m, i, s).size();
        return n;
    }

    static String rankId(String rank) {
        return rank != null && rank.matches("\\d+") ? rank : String.valueOf(Math.max(0, RANKS.indexOf(rank)));
    }

    static String status(Map<String, String> m) {
        String c = m.getOrDefault("challenge", "N");
        return c.equals("Z") ? "Challenge Bypassed" : c.contains("N") ? "Challenge Pending" : "Challenge Active";
    }

    static String joined(Map<String, String> m, Store s) {
        Map<String, String> j = s.find("joining", "member", m.get("id"));
        return j == null ? "N" : j.get("date");
    }

    static double earned(Map<String, String> m, Store s, int from, int to) {
        double amount = 0;
        for (Map<String, String> e : s.rows("earning")) {
            int d = Integer.parseInt(e.get("days"));
            if (e.get("member").equals(m.get("id")) && d >= from && d < to) amount += Double.parseDouble(e.get("amount"));
        }
        return amount;
    }

    /**
     * One page (limit = offset) of the team: level "" = all, sortby 1 active / 2 pending, orderby 1 newest /
     * 2 oldest / 3 highest balance first; name, phone: parts; referid; country, rank: ids, "0" = all.
     */
    static String find(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        String lv = p.getOrDefault("level", ""), sort = p.getOrDefault("sortby", "0"), order = p.getOrDefault("orderby", "");
        String name = p.getOrDefault("name", "").toLowerCase(Locale.ROOT), phone = p.getOrDefault("phone", "");
        String refer = p.getOrDefault("referid", ""), country = p.getOrDefault("country", "0"), rank = p.getOrDefault("rank", "0");
        List<Map<String, String>> hits = new ArrayList<>();
        Map<Map<String, String>, Integer> depth = new LinkedHashMap<>();
        for (int n = 1; n <= 7; n++) {
            if (!lv.isEmpty() && !lv.equals(String.valueOf(n))) continue;
            for (Map<String, String> r : level(m, n, s)) {
                String st = status(r);
                if (sort.equals("1") && !st.equals("Challenge Active") || sort.equals("2") && !st.equals("Challenge Pending")) continue;
                if (!r.get("name").toLowerCase(Locale.ROOT).contains(name) || !r.get("mobile").contains(phone)) continue;
                if (!refer.isEmpty() && !refer.equalsIgnoreCase(r.get("referid"))) continue;
                if (!country.equals("0") && !country.equals(r.get("countryid")) || !rank.equals("0") && !rank.equals(rankId(r.get("rank")))) continue;
                hits.add(r);
                depth.put(r, n);
            }
        }
        Comparator<Map<String, String>> byDate = Comparator.comparing(r -> joined(r, s));
        if (order.equals("1")) hits.sort(byDate.reversed());
        else if (order.equals("2")) hits.sort(byDate);
        else if (order.equals("3")) hits.sort(Comparator.comparing((Map<String, String> r) -> Double.parseDouble(r.get("balance"))).reversed());
        int from = Integer.parseInt(p.getOrDefault("limit", "0").isEmpty() ? "0" : p.get("limit"));
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : hits.subList(Math.min(from, hits.size()), Math.min(from + PAGE, hits.size()))) {
            Map<String, String> sp = s.member(r.get("sponsor"));
            b.append(record("mynetwork", "username", r.get("name"), "referid", r.get("referid"), "sponserid", sp == null ? "N" : sp.get("referid"),
                    "description", "Level " + depth.get(r) + "\nTeam " + team(r, s), "status", status(r), "mobile", r.get("mobile"),
                    "cust_joining_date", joined(r, s), "rank", rankId(r.get("rank")), "country", r.getOrDefault("countryid", "0").isEmpty() ? "0" : r.get("countryid")));
        }
        return b.length() == 0 ? champ("result", "No Data Found") : wrap(b);
    }

    /** _self = team size|direct members; _lvl1.._lvl7 = members on that level|those whose challenge is not pending. */
    static String levels(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        List<String> kv = new ArrayList<>(List.of("_self", team(m, s) + "|" + level(m, 1, s).size()));
        for (int n = 1; n <= 7; n++) {
            List<Map<String, String>> l = level(m, n, s);
            kv.add("_lvl" + n);
            kv.add(l.size() + "|" + l.stream().filter(r -> !status(r).equals("Challenge Pending")).count());
        }
        return champ(kv.toArray(new String[0]));
    }

    /** The members on one level under the member: first name, direct members, balance, image, id. */
    static String levelWise(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : level(m, Integer.parseInt(p.getOrDefault("level", "1")), s))
            b.append(record("member", "username", r.get("name"), "totalaffiliate", String.valueOf(level(r, 1, s).size()),
                    "totalearning", r.get("balance"), "image", r.get("image"), "uniqueid", r.get("id")));
        return b.length() == 0 ? champ("result", "No Data Found") : wrap(b);
    }

    /** The upline from the top down to the direct sponsor. */
    static String parents(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        List<String> ups = new ArrayList<>();
        for (Map<String, String> up = s.member(m.get("sponsor")); up != null && ups.size() < 20; up = s.member(up.get("sponsor")))
            ups.add(0, record("getParent", "id", up.get("id"), "nam", up.get("name"), "mobile", up.get("mobile"), "rank", rankId(up.get("rank"))));
        return ups.isEmpty() ? champ("result", "No Data Found") : wrap(String.join("", ups));
    }

    /** The ten highest earners of this week (type 1) or last week (type 2). */
    static String ranking(Map<String, String> p, Store s) {
        boolean last = "2".equals(p.get("type"));
        List<Map<String, String>> all = new ArrayList<>(s.rows("member"));
        all.removeIf(r -> earned(r, s, last ? 7 : 0, last ? 14 : 7) <= 0);
        all.sort(Comparator.comparing((Map<String, String> r) -> earned(r, s, last ? 7 : 0, last ? 14 : 7)).reversed());
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Math.min(10, all.size()); i++) {
            Map<String, String> r = all.get(i);
            b.append(record("userstream", "rank", String.valueOf(i + 1), "NAME", r.get("name"),
                    "earning", String.format(Locale.ROOT, "%.2f", earned(r, s, last ? 7 : 0, last ? 14 : 7)),
                    "country", r.get("country"), "image", r.get("image"),
                    "heading", last ? "Top earners of last week" : "Top earners of this week"));
        }
        return b.length() == 0 ? champ("result", "No Data Found") : wrap(b);
    }

    /** Bypasses the challenge of a pending level-one member (challenge Z); one activation per sponsor a day. */
    static String activate(Map<String, String> p, Store s) {
        Map<String, String> sp = s.member(p.get("sponserid")), m = s.find("member", "referid", p.get("referid"));
        String today = LocalDate.now().toString();
        if (sp == null || m == null) return champ("id", "001", "desc", "Invalid Refer Id");
        if (!sp.get("id").equals(m.get("sponsor"))) return champ("id", "002", "desc", "This Refer Id is not in your level one");
        if (!status(m).equals("Challenge Pending")) return champ("id", "003", "desc", "This Id is already active");
        if (today.equals(sp.get("activated"))) return champ("id", "004", "desc", "You can activate 1 ID in a day");
        m.put("challenge", "Z");
        sp.put("activated", today);
        return champ("id", "Y", "desc", m.get("name") + " (" + m.get("referid") + ") is activated");
    }
}
