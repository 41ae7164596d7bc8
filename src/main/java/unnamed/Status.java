package unnamed;

/** The stages of an AsyncTaskCompat. */
enum Status {
    PENDING,
    RUNNING,
    FINISHED
}
