/*
 * Runs a WorkerTask as a FutureTask. In done, it forwards the outcome to the owning
 * AsyncTaskCompat through postResultIfNotInvoked.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** The future of an AsyncTaskCompat: posts a null result when the work never ran. */
class TaskFuture extends FutureTask {
    final AsyncTaskCompat task;

    TaskFuture(AsyncTaskCompat task, WorkerTask worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            // get() does not block here, because done runs only after the future has completed.
            task.postResultIfNotInvoked(get());
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // A failure inside the work is rethrown unchecked, with its original cause attached.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            task.postResultIfNotInvoked(null);
        }
    }
}
