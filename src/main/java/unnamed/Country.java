/*
 * Holds one country as four strings set by the constructor. The fields are package-visible rather
 * than final, so code in this package can still change them after construction.
 */
package unnamed;

/**
 * One entry of the getcountry list: id, dialling prefix, name and alias.
 */
public class Country {
    String id;
    String code;
    String name;
    String alias;

    public Country(String id, String code, String name, String alias) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.alias = alias;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the same field as getName, so the two getters always return the same value.
     */
    public String getCountryName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
