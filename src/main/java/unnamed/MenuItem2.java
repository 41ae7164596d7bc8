package unnamed;

/**
 * Holder for profile, bank and address fields. Every field starts as "", so getters return
 * non-null unless a setter was given null.
 */
public class MenuItem2 {
    private String loginId = "";
    private String name = "";
    private String email = "";
    private String mobile = "";
    private String country = "";
    private String referId = "";
    private String pin = "";
    private String bankName = "";
    private String accountNumber = "";
    private String ifsc = "";
    private String city = "";
    private String address = "";
    private String state = "";
    private String pincode = "";

    public MenuItem2() {

    }
    /**
     * Sets only loginId. Every other field keeps its "" default.
     */
    public MenuItem2(String loginId){
        this.loginId = loginId;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfsc() {
        return this.ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * city can be set, but no method in this class reads it back.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReferId() {
        return referId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
