package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs work on a background thread pool and delivers the result through a {@link Handler}.
 *
 * @param <Params>   Parameters to be sent to task
 * @param <Progress> Progress type
 * @param <Result>   Result of the task
 */
abstract class AsyncTaskCompat<Params, Progress, Result> {

    /**
     * Created lazily and shared by every task; see getHandler.
     */
    private static InternalHandler sHandler;

    /**
     * Message code used to post the result to the handler.
     */
    private static final int MESSAGE_POST_RESULT = 0x1;

    private static final ThreadFactory sThreadFactory = new AsyncTaskThreadFactory();
    /**
     * Holds at most 10 waiting tasks. Threads beyond the 5 core threads start only after this
     * queue is full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(10);
    /**
     * Example: 5 tasks run and 10 more wait; the 16th starts a sixth thread. With 128 threads busy
     * and the queue full, execute() throws RejectedExecutionException.
     */
    public static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(5, 128, 1,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    private static volatile Executor sDefaultExecutor = THREAD_POOL_EXECUTOR;

    private volatile Status status = Status.PENDING;

    final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final WorkerTask<Params, Result> worker;
    private final FutureTask<Result> future;

    public AsyncTaskCompat() {
        worker = new WorkerCallable(this);
        future = new TaskFuture(this, worker);
    }


    /**
     * Posts only while taskInvoked is false; once it is true, nothing is posted here.
     */
    final void postResultIfNotInvoked(Result result) {
        final boolean taskInvoked = this.taskInvoked.get();
        if (!taskInvoked) {
            postResult(result);
        }
    }

    private static Handler getHandler() {
        // The class lock ensures that racing callers still create only one InternalHandler.
        synchronized (AsyncTaskCompat.class) {
            if (sHandler == null) {
                sHandler = new InternalHandler();
            }
            return sHandler;
        }
    }


    /**
     * Returns the same result, so a caller can post it and return it in one step.
     */
    final Result postResult(Result result) {
        Message message = getHandler().obtainMessage(MESSAGE_POST_RESULT,
                new AsyncTaskResult(this, result));
        message.sendToTarget();
        return result;
    }

    /**
     * Exactly one of onCancelled or onPostExecute runs. Status becomes FINISHED only after that
     * callback, so the callback still sees RUNNING.
     */
    final void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = Status.FINISHED;
    }

    public final AsyncTaskCompat<Params, Progress, Result> executeOnExecutor(Executor executor,
                                                                             Params... params) {
        // Each instance runs once: a second call throws whether the task is still running or
        // already finished.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        // Runs on the caller's thread before any background work is queued.
        onPreExecute();

        // Set before the task is handed to the executor; submission to an Executor makes the
        // params visible to the worker thread.
        worker.params = params;
        executor.execute(future);

        return this;
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #executeOnExecutor(Executor, Object[])} by the caller of
     * this task.
     *
     * @param params The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Runs before the work is handed to the executor.
     *
     * @see #onPostExecute
     * @see #doInBackground
     */
    protected void onPreExecute() {
    }

    /**
     * <p>Runs after {@link #doInBackground} when the task was not cancelled.</p>
     *
     * @param result The result of the operation computed by {@link #doInBackground}.
     * @see #onPreExecute
     * @see #doInBackground
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Attempts to cancel the worker.
     *
     * @param mayInterruptIfRunning <tt>true</tt> if the thread executing the worker should be interrupted; otherwise,
     *                              in-progress tasks are allowed to complete.
     * @return <tt>false</tt> if the task could not be cancelled, typically because it has already completed normally;
     * <tt>true</tt> otherwise
     * @see #isCancelled()
     * @see #onCancelled(Object)
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Whether the task was cancelled is read back from the future in finish, which then picks
        // onCancelled over onPostExecute.
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * <p>Runs instead of {@link #onPostExecute} when the task was cancelled. The default implementation simply
     * invokes {@link #onCancelled()} and ignores the result.</p>
     *
     * @param result The result, if any, computed in {@link #doInBackground(Object[])}, can be null
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    @SuppressWarnings({"UnusedParameters"})
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    /**
     * Receives progress values.
     *
     * @param values The values indicating progress.
     * @see #doInBackground
     */
    @SuppressWarnings({"UnusedDeclaration"})
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled before it completed
     * normally.
     *
     * @return <tt>true</tt> if task was cancelled before it completed
     * @see #cancel(boolean)
     */
    public final boolean isCancelled() {
        return future.isCancelled();
    }

}
