/*
 * String pair whose key and value start as empty strings unless the two-argument constructor sets
 * them.
 */
package unnamed;

public class KeyValue {
    String key = "";
    String value = "";

    public KeyValue() {

    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
