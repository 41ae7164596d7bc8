package unnamed;

/**
 * Plain holder for name, branch, account number and IFSC code. Fields start null, and setters
 * store values unchanged.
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

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
