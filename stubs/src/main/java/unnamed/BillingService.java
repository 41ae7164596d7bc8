package unnamed;

/**
 * Stand-in for the Play billing service interface (billing is not rebuilt here); the app only holds it.
 */
public class BillingService {
}
