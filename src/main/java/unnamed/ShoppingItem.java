/*
 * Plain data holder for one earnings row filled by ShoppingLoadTask's parser. Amount, date and
 * description have getters that the adapter reads, while id and desc can only be set.
 */
package unnamed;

import com.dorletra.activity.Shop_EarnReport;

public class ShoppingItem {

    String id;
    String amount;
    String date;
    String description;
    String desc;
    final Shop_EarnReport report;

    public ShoppingItem(Shop_EarnReport report) {
        this.report = report;
    }

    public String getAmount() {
        return amount;
    }

    public void setDesc(String desc2) {
        desc = desc2;
    }

    public String getDate() {
        return date;
    }

    public void setAmount(String amount2) {
        this.amount = amount2;
    }

    public String getDescription() {
        return description;
    }

    public void setDate(String date2) {
        this.date = date2;
    }

    public void setDescription(String description2) {
        this.description = description2;
    }

    public void setId(String id2) {
        id = id2;
    }

}
