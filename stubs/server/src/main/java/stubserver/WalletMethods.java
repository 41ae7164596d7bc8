/*
 * Answers wallet requests from an in-memory Store: handle locks the store and dispatches by method
 * name to one routine per request, most of which look up the member first and reply as a string.
 * Withdrawals, recharges and transfers pass refusal, which checks the amount against a minimum and
 * the member's balance; take then lowers the balance by the amount rounded to cents, and record
 * appends a wallet row whose id comes from the row count. redeemHome, paypalInfo and invoice
 * rebuild their figures by scanning the member's wallet rows in insertion order, so the latest
 * matching row wins.
 */
package stubserver;

import static stubserver.StandInServer.champ;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wallet (VerifyPassword is ProfileMethods'): getredeemhome, paypal and getpaypalinfo (JSON), GetIndiaProvider, recharge, bankredeem,
 * getbankdetails, invoice, transfermoney. Redeems and transfers move real amounts on member.balance (a request above
 * the balance is refused, code 003) and each movement is a row of kind wallet: the columns of shop's transaction
 * (category Bank, PayPal, Recharge or Transfer; type Debit or Credit) plus status P (payout pending) or S (done).
 * Kinds: wallet, bankdetail, provider, config inrusd (and member).
 */
final class WalletMethods implements StandInServer.Handler {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    @Override
    public String handle(String method, Map<String, String> p, Store s) {
        synchronized (s) {
            switch (method) {
                case "getredeemhome": return redeemHome(p, s);
                case "paypal": return paypal(p, s);
                case "getpaypalinfo": return paypalInfo(p, s);
                case "GetIndiaProvider": return providers(s);
                case "recharge": return recharge(p, s);
                case "bankredeem": return bankRedeem(p, s);
                case "getbankdetails": return bankDetails(p, s);
                case "invoice": return invoice(p, s);
                case "transfermoney": return transfer(p, s);
                default: return null;
            }
        }
    }

    /** Earned = the balance plus what the wallet has paid out, less what it received; pending = payouts not yet made. */
    static String redeemHome(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return StartMethods.noMember();
        BigDecimal balance = money(m.get("balance")), earned = balance, pending = BigDecimal.ZERO;
        for (Map<String, String> w : rows(s, m, null)) {
            BigDecimal a = money(w.get("amount"));
            earned = "Debit".equals(w.get("type")) ? earned.add(a) : earned.subtract(a);
            if ("P".equals(w.get("status"))) pending = pending.add(a);
        }
        return champ("totearn", fmt(earned), "pendingamt", fmt(pending), "availablebal", fmt(balance));
    }

    static String paypal(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return json("code", "001", "result", "Invalid user");
        String id = p.getOrDefault("paypalid", ""), refused = refusal(m, p.get("amount"), 20, "PayPal withdrawal");
        if (!id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return json("code", "002", "result", "Invalid PayPal id");
        if (refused != null) return json("code", refused.substring(0, 3), "result", refused.substring(4));
        Map<String, String> w = take(s, m, "PayPal", money(p.get("amount")), "PayPal withdrawal", id, "P");
        return json("code", "000", "result", "Your PayPal withdrawal of $" + w.get("amount") + " to " + id + " is accepted (request "
                + w.get("id") + "). It is paid with the monthly payouts.");
    }

    /** The name and PayPal id of the member's last PayPal withdrawal. */
    static String paypalInfo(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return json("code", "001", "result", "Invalid user");
        List<Map<String, String>> r = rows(s, m, "PayPal");
        return r.isEmpty() ? json("code", "001", "result", "No PayPal details saved")
                : json("code", "000", "name", m.get("name"), "paypalid", r.get(r.size() - 1).get("desc"));
    }

    static String providers(Store s) {
        List<String> kv = new ArrayList<>();
        for (Map<String, String> o : s.rows("provider")) { kv.add("provider_id"); kv.add(o.get("id")); kv.add("provider_name"); kv.add(o.get("name")); }
        return champ(kv.toArray(new String[0]));
    }

    /**
     * rechargeamount is in the currency of the country (rupees for India, at config inrusd dollars each). A failure
     * carries an id (the app takes any reply holding "id" for a failure), so a success must hold none.
     */
    static String recharge(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        String pass = p.getOrDefault("mtpass", ""), mobile = p.getOrDefault("mobileno", "");
        Map<String, String> op = s.find("provider", "name", p.get("productid"));
        if (op == null) op = s.find("provider", "id", p.get("productid"));
        BigDecimal local = money(p.get("rechargeamount"));
        if (m == null) return rechargeFailed("001", "Invalid user");
        if (!pass.isEmpty() && !pass.equals(m.get("transpass"))) return rechargeFailed("002", "Invalid Transaction Password");
        if (!mobile.matches("\\d{10}") || op == null || local == null || local.signum() <= 0) return rechargeFailed("004", "Enter a valid number, operator and amount");
        BigDecimal usd = "INDIA".equalsIgnoreCase(p.get("countryid")) ? local.multiply(money(s.config("inrusd", "0.0164"))) : local;
        String refused = refusal(m, fmt(usd), 0, "Recharge");
        if (refused != null) return rechargeFailed(refused.substring(0, 3), refused.substring(4));
        take(s, m, "Recharge", usd, "Mobile recharge", mobile + " " + op.get("name") + " Rs " + local.toPlainString(), "S");
        return champ("code", "000", "result", "Recharge of Rs " + local.toPlainString() + " on " + mobile + " (" + op.get("name") + ") done, $"
                + fmt(usd) + " deducted", "desc", "Recharge successful");
    }

    static String rechargeFailed(String code, String message) { return champ("id", code, "code", code, "result", message, "desc", message); }

    /** Saves the bank details and takes the amount (at least $5) as a pending payout; the app shows result. */
    static String bankRedeem(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        if (m == null) return champ("code", "001", "result", "Invalid user");
        if (!p.getOrDefault("mtpass", "").equals(m.get("transpass"))) return champ("code", "002", "result", "Invalid Transaction Password");
        String refused = refusal(m, p.get("amount"), 5, "Bank withdrawal");
        if (refused != null) return champ("code", refused.substring(0, 3), "result", refused.substring(4));
        Map<String, String> d = s.find("bankdetail", "member", m.get("id"));
        if (d == null) { d = new LinkedHashMap<>(); d.put("member", m.get("id")); s.add("bankdetail", d); }
        for (String k : new String[] {"name", "state", "address", "panno", "bankaccountno", "ifsc"}) d.put(k, p.getOrDefault(k, ""));
        Map<String, String> w = take(s, m, "Bank", money(p.get("amount")), "Bank withdrawal", d.get("bankaccountno") + " " + d.get("ifsc"), "P");
        return champ("code", "000", "result", "Your bank withdrawal of $" + w.get("amount") + " is accepted. Invoice no " + w.get("id") + ".");
    }

    static String bankDetails(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("uniqueid"));
        Map<String, String> d = m == null ? null : s.find("bankdetail", "member", m.get("id"));
        if (d == null) return champ("code", "001", "result", "No bank details saved");
        return champ("code", "000", "name", d.get("name"), "state", d.get("state"), "address", d.get("address"), "panno", d.get("panno"),
                "bankaccountno", d.get("bankaccountno"), "ifsc", d.get("ifsc"));
    }

    /** The member's last bank withdrawal (rows are kept in time order) in month (0 = January, as the app sends Calendar.MONTH). */
    static String invoice(Map<String, String> p, Store s) {
        Map<String, String> m = s.member(p.get("user_id"));
        if (m == null) return champ("id", "001", "desc", "Invalid user");
        if (!p.getOrDefault("password", "").equals(m.get("transpass"))) return champ("id", "002", "desc", "Invalid Transaction Password");
        int month;
        try { month = Integer.parseInt(p.getOrDefault("month", "")) + 1; } catch (NumberFormatException e) { month = 0; }
        if (month < 1 || month > 12) return champ("id", "003", "desc", "Invalid month");
        Map<String, String> last = null;
        for (Map<String, String> w : rows(s, m, "Bank"))
            if (Integer.parseInt(w.get("date").substring(3, 5)) == month) last = w;
        String monthName = Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        if (last == null) return champ("id", "N", "desc", "No bank withdrawal in " + monthName);
        Map<String, String> d = s.find("bankdetail", "member", m.get("id"));
        boolean pending = "P".equals(last.get("status"));
        return champ("referid", m.get("referid"), "status", pending ? "Pending" : "Paid", "month", monthName + " " + last.get("date").substring(6, 10),
                "invoiceno", last.get("id"), "paidto", d == null ? m.get("name") : d.get("name"), "accountnumber", last.get("desc").split(" ")[0],
                "withdrawal_date", last.get("date"), "approved_date", pending ? "Pending" : last.get("date"), "type_in", "Bank",
                "amount", last.get("amount"), "subtotal", last.get("amount"));
    }

    /** result is the code (000 done), desc the message the app shows. */
    static String transfer(Map<String, String> p, Store s) {
        Map<String, String> from = s.member(p.get("fromid")), to = s.member(p.get("toreferid"));
        if (from == null) return champ("result", "001", "desc", "Invalid user");
        if (to == null || to == from) return champ("result", "002", "desc", "Invalid Refer ID " + p.getOrDefault("toreferid", ""));
        String refused = refusal(from, p.get("amount"), 5, "Transfer");
        if (refused != null) return champ("result", refused.substring(0, 3), "desc", refused.substring(4));
        BigDecimal a = money(p.get("amount"));
        take(s, from, "Transfer", a, "Transfer to " + to.get("referid"), to.get("name"), "S");
        to.put("balance", fmt(money(to.get("balance")).add(a)));
        record(s, to, "Transfer", "Credit", a, "Transfer from " + from.get("referid"), from.get("name"), "S");
        return champ("result", "000", "desc", "$" + fmt(a) + " transferred to " + to.get("referid") + " (" + to.get("name") + ")");
    }

    /** "code message" when the amount is not a number, is below the minimum, or is above the balance; else null. */
    static String refusal(Map<String, String> m, String amount, int minimum, String what) {
        BigDecimal a = money(amount);
        if (a == null || a.signum() <= 0 || a.compareTo(BigDecimal.valueOf(minimum)) < 0)
            return "004 " + (minimum > 0 ? "Minimum amount for " + what + " is $" + minimum : "Invalid amount");
        if (a.setScale(2, RoundingMode.HALF_UP).compareTo(money(m.get("balance"))) > 0) return "003 Insufficient balance: your balance is $" + m.get("balance");
        return null;
    }

    /** Takes the amount off the member's balance and records the debit. */
    static Map<String, String> take(Store s, Map<String, String> m, String category, BigDecimal amount, String description, String desc, String status) {
        m.put("balance", fmt(money(m.get("balance")).subtract(amount.setScale(2, RoundingMode.HALF_UP))));
        return record(s, m, category, "Debit", amount, description, desc, status);
    }

    static Map<String, String> record(Store s, Map<String, String> m, String category, String type, BigDecimal amount, String description, String desc, String status) {
        Map<String, String> w = new LinkedHashMap<>();
        w.put("id", "W" + (s.rows("wallet").size() + 1)); w.put("member", m.get("id")); w.put("category", category); w.put("type", type);
        w.put("amount", fmt(amount)); w.put("date", LocalDateTime.now().format(DATE)); w.put("description", description); w.put("desc", desc);
        w.put("status", status);
        return s.add("wallet", w);
    }

    /** The member's wallet rows, of one category or (null) all, oldest first. */
    static List<Map<String, String>> rows(Store s, Map<String, String> m, String category) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> w : s.rows("wallet"))
            if (w.get("member").equals(m.get("id")) && (category == null || category.equals(w.get("category")))) r.add(w);
        return r;
    }

    static BigDecimal money(String v) {
        try { return new BigDecimal(v.trim()); } catch (RuntimeException e) { return null; }
    }

    static String fmt(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** {"champ":{k1:v1,...}} */
    static String json(String... kv) {
        StringBuilder b = new StringBuilder("{\"champ\":{");
        for (int i = 0; i + 1 < kv.length; i += 2)
            b.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":\"").append(kv[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        return b.append("}}").toString();
    }
}
