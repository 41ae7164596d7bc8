/*
 * Plain data holder for one offer. Every field is a string, including numeric ones such as rank,
 * extra, currency and reward, which callers convert with Integer.parseInt.
 * ChallengeOfferListAdapter and OfferInstallClickListener read the fields through getters and, for
 * appPackage, through direct package-level access. Several fields have only a setter or only a
 * getter. name, for example, can be written only through setSubtitle.
 */
package unnamed;

public class OfferItem {
   String title;
    String description;
    String imageUrl;
    String shareUrl;
    String previewUrl;
    String offerUrl;
    /**
     * Compared with Install_Offer.installedPackages to decide whether the offer is installed, and
     * stored in the install button's tag.
     */
    String appPackage;
    String offerId;
    /**
     * Integer text: the adapter parses it into the install button's id, and the value "4" marks
     * the offer as done.
     */
    String rank;
    String quantity;
    String name;
    String points;
    String price;
    /**
     * Parsed as an int and stored as the user session's width when the offer's Install button is
     * clicked.
     */
    String reward;
    String status;
    String category;
    /**
     * extra and currency are parsed as ints into Install_Offer's extraAmount and currencyAmount
     * when the offer's Install button is clicked.
     */
    String extra;
    String currency;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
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

    public String getTitle() {
        return title;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getReward() {
        return reward;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getExtra() {
        return extra;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    // The offer chosen in Install_Offer (offerInfo) also keeps these.
    long amount, totalAmount;
    int extraPoints;

    /**
     * Writes the same field as setDescription, so whichever of the two runs last decides what
     * getDescription returns.
     */
    public void setOfferDescription(String description) {
        this.description = description;
    }

    /**
     * Writes name, which is the value getName returns.
     */
    public void setSubtitle(String name) {
        this.name = name;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setExtraPoints(int extraPoints) {
        this.extraPoints = extraPoints;
    }
}
