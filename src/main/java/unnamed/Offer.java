/*
 * Holds one offer as parsed from the em_get_offers XML, with every value kept as the String the
 * server sent. Numeric fields such as status, points, offertypes and timer stay text here;
 * OffersAdapter compares status, and OfferClickListener parses offerType and timer itself.
 */
package unnamed;

public class Offer {
    /**
     * Row title, and the title extra passed to EarnMoreDetails.
     */
    String name;
    String description;
    /**
     * desc1 is the row subtitle; OfferClickListener stores desc2 and desc3 in the session on its
     * install path.
     */
    String desc1;
    String desc2;
    String desc3;
    /**
     * Set from the AMOUNT tag, while rows and details show points instead.
     */
    String amount;
    String points;
    String image;
    String offerUrl;
    /**
     * Row label when status matches none of the known codes; OffersAdapter reads it directly.
     */
    String button;
    String offerId;
    /**
     * Checked against EarnMore.getPackageNames to mark a row Already Done.
     */
    String packageName;
    String previewUrl;
    /**
     * Set from the result tag; the class has no getter for it.
     */
    String result;
    /**
     * OffersAdapter matches it against "4", "3", "2" and "0" and calls a method on it, so it must
     * not be null when a row is drawn.
     */
    String status;
    /**
     * offerType and timer must hold whole numbers, since OfferClickListener parses them with
     * Integer.parseInt on its install path.
     */
    String offerType;
    String timer;
    /**
     * AMOUNT as the search screen reads it (OfferListTask).
     */
    String amount2;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the offerId
     */
    public String getOfferId() {
        return offerId;
    }

    /**
     * @param offerId the offerId to set
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    /**
     * @return the packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @param packageName the packageName to set
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getButton() {
        return button;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getPoints() {
        return points;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getTimer() {
        return timer;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setAmount2(String amount2) {
        this.amount2 = amount2;
    }
}
