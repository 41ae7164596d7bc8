package unnamed;

/**
 * Stand-in for a billing result (billing is not rebuilt here): always a failure, nothing is paid.
 */
public class PurchaseResult {

    public boolean isFailure() {
        return true;
    }

    @Override
    public String toString() {
        return "unpaid";
    }
}
