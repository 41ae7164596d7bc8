package unnamed;

/** A task and the data it posts to the main thread. */
class AsyncTaskResult {
    final AsyncTaskCompat task;
    final Object[] data;

    AsyncTaskResult(AsyncTaskCompat task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
