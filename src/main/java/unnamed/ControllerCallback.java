package unnamed;

/** Called back by a ViewController. */
public interface ControllerCallback {
}
