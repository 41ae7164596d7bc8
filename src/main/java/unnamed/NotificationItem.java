/*
 * Getters and setters read and write the fields directly, with no checks or conversion. Name and
 * dated have setters but no getters, so code outside this package cannot read those two values
 * back through this class.
 */
package unnamed;

/**
 * Plain holder for a notification (id, title, text, date) and for name, branch, account number
 * and IFSC code. Fields start null, and setters store values unchanged.
 */
public class NotificationItem {
    String name;
    String branch;
    String accountNumber;
    String ifscCode;

    public NotificationItem() {

    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIfscCode() {
        return this.ifscCode;
    }

    /**
     * The account number is stored as given, with no format or length check.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBranch() {
        return this.branch;
    }

    /**
     * The IFSC code is stored unchanged; nothing here validates its form.
     */
    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    String id;
    String title;
    String notification;
    String dated;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotification() {
        return this.notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }
}
