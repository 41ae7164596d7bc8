/*
 * Holds a parent item's name, image, description, price and enabled flag as strings, with plain
 * getters and setters.
 */
package unnamed;

public class ParentItem {
    String name = "";
    String image = "";
    String description = "";
    String price = "";
    /**
     * The enabled flag is a string that defaults to "yes", while the other fields default to empty
     * strings, so a new item starts enabled.
     */
    String enabled = "yes";

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
