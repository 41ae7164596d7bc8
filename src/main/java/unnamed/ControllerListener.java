package unnamed;

/** Told of a ViewController's events. */
public interface ControllerListener {
}
