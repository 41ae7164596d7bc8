package unnamed;

/** Thrown when a task's background load fails. */
class TaskException extends RuntimeException {
}
