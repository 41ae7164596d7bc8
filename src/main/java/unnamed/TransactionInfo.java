/*
 * Holds one transaction's title, detail, amount, date, type and account id as public strings.
 */
package unnamed;

public class TransactionInfo {

    public String title;
    public String detail;
    public String amount;
    public String date;
    public String type;
    public String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountid) {
        this.accountId = accountid;
    }

    public String getAmount() {
        return this.amount.trim();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Amount and date are trimmed when set, so a null argument throws NullPointerException;
     * getAmount trims again and throws if amount was never set.
     */
    public void setAmount(String amount) {
        this.amount = amount.trim();
    }

    public void setDate(String date) {
        this.date = date.trim();
    }

    public void setType(String type) {
        this.type = type;
    }

}
