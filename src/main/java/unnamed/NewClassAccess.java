package unnamed;

/** Marker type of the second constructor argument of NewClassImageLoader; always passed null. */
public final class NewClassAccess {
}
