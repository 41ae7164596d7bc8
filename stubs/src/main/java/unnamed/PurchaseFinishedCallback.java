package unnamed;

/**
 * Stand-in for the billing helper's purchase callback (billing is not rebuilt here); the stand-in
 * never sells, so nothing calls it.
 */
public interface PurchaseFinishedCallback {
    void onPurchaseFinished(PurchaseResult result, Purchase info);
}
