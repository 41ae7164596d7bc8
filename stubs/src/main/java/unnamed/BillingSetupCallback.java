package unnamed;

/**
 * Stand-in for the billing helper's setup callback (billing is not rebuilt here).
 */
public interface BillingSetupCallback {
}
