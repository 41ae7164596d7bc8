package unnamed;

/** Marker type of the second constructor argument of RedeemImageLoader; always passed null. */
public final class RedeemImageAccess {
}
