package unnamed;

/** Marker type of the second constructor argument of ProblemImageLoader; always passed null. */
public final class ProblemImageAccess {
}
