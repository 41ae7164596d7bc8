package stubserver;

import static stubserver.StandInServer.champ;
import static stubserver.StandInServer.fields;
import static stubserver.StandInServer.record;
import static stubserver.StandInServer.wrap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Invite, notifications, promotions, help pages and feedback: inviteuser, getinvitemessage, notification,
 * viewnotification, promotion, getfaq, getterms, getfeedback, feedback. Uses kinds invitemsg, notice,
 * promotion, faq, terms, fbtype, feedback (and member).
 */
final class InviteMethods implements StandInServer.Handler {
    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "inviteuser": return messages(p.getOrDefault("type", ""), s);
                case "getinvitemessage": return s.member(p.get("uniqueid")) == null ? StartMethods.noMember() : messages(null, s);
                case "notification": return notices(p, s, true);
                case "viewnotification": return notices(p, s, false);
                case "promotion": return promotion(p, s);
                case "getfaq": return faq(s);
                case "getterms": return terms(s);
                case "getfeedback": return feedbackTypes(s);
                case "feedback": return feedback(p, s);
                default: return null;
            }
        }
    }

    /** The invite messages of a type (all types when null), each an inv_description; 123456 stands for the member id. */
    static String messages(String type, Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> m : s.rows("invitemsg"))
            if (type == null || type.equals(m.get("type"))) b.append(fields("inv_description", m.get("text")));
        return b.length() == 0 ? champ("id", "001", "desc", "No invite message") : wrap(b);
    }

    /** The member's notices and those sent to every member (empty member), newest first: nf records or flat id/notification/date. */
    static String notices(Map<String, String> p, Store s, boolean records) {
        String id = p.getOrDefault("uniqueid", "");
        if (s.member(id) == null) return StartMethods.noMember();
        StringBuilder b = new StringBuilder();
        for (Map<String, String> n : s.rows("notice")) {
            String to = n.get("member");
            if (!to.isEmpty() && !to.equals(s.member(id).get("id"))) continue;
            String one = records ? record("nf", "id", n.get("id"), "title", n.get("title"), "notification", n.get("text"), "dated", n.get("date"))
                    : fields("id", n.get("id"), "notification", n.get("text"), "date", n.get("date"));
            b.insert(0, one);
        }
        return wrap(b.length() == 0 ? fields("id", "N") : b);
    }

    static String promotion(Map<String, String> p, Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : s.rows("promotion"))
            if (r.get("type").equals(p.getOrDefault("type", "")))
                b.append(record("promotion", "name", r.get("name"), "url", r.get("url"), "image", r.get("image")));
        return wrap(b.length() == 0 ? fields("id", "N") : b);
    }

    static String faq(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : s.rows("faq")) b.append(fields("question", r.get("question"), "anser", r.get("answer")));
        return wrap(b.length() == 0 ? fields("id", "N") : b);
    }

    static String terms(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : s.rows("terms")) b.append(b.length() == 0 ? "" : "\n").append(r.get("text"));
        return champ("message", b.toString());
    }

    /** The feedback categories; fb_stars = how much feedback of that category the server holds. */
    static String feedbackTypes(Store s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> t : s.rows("fbtype")) {
            int n = 0;
            for (Map<String, String> f : s.rows("feedback")) if (f.get("type").equals(t.get("id"))) n++;
            b.append(fields("id", t.get("id"), "nam", t.get("name"), "fb_stars", String.valueOf(n)));
        }
        return wrap(b);
    }

    /** Stores the feedback of a member with a known category; the reply is text only. */
    static String feedback(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return wrap("Invalid user");
        if (s.find("fbtype", "id", p.get("type")) == null) return wrap("Please select a feedback type");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("member", m.get("id")); f.put("email", p.getOrDefault("email", "")); f.put("type", p.get("type")); f.put("comment", p.getOrDefault("comment", ""));
        s.add("feedback", f);
        return wrap("Thank you for your feedback");
    }
}
