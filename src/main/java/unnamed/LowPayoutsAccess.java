package unnamed;

/** Marker type of the second constructor argument of LowPayoutsImageLoader; always passed null. */
public final class LowPayoutsAccess {
}
