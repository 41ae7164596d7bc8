/*
 * Holds a user's profile (login id, contact, bank and address details) as strings that start
 * empty. A second set of offer getters reads the same fields under other names. Because both views
 * share storage, setting a profile field also changes the matching offer value; for example,
 * setBankName changes what getDescription returns.
 */
package unnamed;

public class ProfileData {
    /**
     * Every field defaults to an empty string, so the getters return "" rather than null until a
     * setter stores something else.
     */
    private String loginId = "";
    private String name = "";
    private String email = "";
    private String mobile = "";
    private String country = "";
    private String referId = "";
    /**
     * pin has neither a getter nor a setter, so it stays empty.
     */
    private String pin = "";
    private String bankName = "";
    private String accountNumber = "";
    private String ifsc = "";
    /**
     * city has a setter but no getter, and no offer getter reads it, so its value can only be
     * written.
     */
    private String city = "";
    private String address = "";
    private String state = "";
    private String pincode = "";

    public ProfileData() {

    }
    /**
     * Sets only the login id, which is also what getOfferId returns.
     */
    public ProfileData(String loginId){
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

    /**
     * Offer views of the same fields, in the mapping the offer loaders store them with (OFR_ID in
     * loginId, NAME in name, DESCS in bankName, button in accountNumber, img1 in mobile, OFR_URL in
     * country, PRV_URL in referId, point in ifsc, desc1..3 in state, address, pincode).
     */
    public String getOfferId() { return loginId; }
    public String getTitle() { return name; }
    public String getDescription() { return bankName; }
    public String getButtonText() { return accountNumber; }
    public String getDynamicImage() { return mobile; }
    public String getUrlLink() { return country; }
    public String getPreviewLink() { return referId; }
    public String getOfferAmount() { return ifsc; }
    /**
     * getOfferVideo, getOfferImage and getLink return the same strings as getState, getAddress and
     * getPincode.
     */
    public String getOfferVideo() { return state; }
    public String getOfferImage() { return address; }
    public String getLink() { return pincode; }
}
