package unnamed;

/** Marker type of the second constructor argument of HelpLineImageLoader; always passed null. */
public final class HelpLineImageAccess {
}
