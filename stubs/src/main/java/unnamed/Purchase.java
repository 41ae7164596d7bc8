package unnamed;

/**
 * Stand-in for a billing purchase record (billing is not rebuilt here).
 */
public class Purchase {

    private final String sku;
    private final String payload;

    public Purchase(String sku, String payload) {
        this.sku = sku;
        this.payload = payload;
    }

    public String getSku() {
        return sku;
    }

    public String getPayload() {
        return payload;
    }
}
