package unnamed;

/** Marker type of the second constructor argument of DashBoardImageLoader; always passed null. */
public final class DashBoardImageAccess {
}
