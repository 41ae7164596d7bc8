package unnamed;

import android.os.Process;

/** Runs the task's doInBackground on a pool thread and posts its result. */
class WorkerCallable extends WorkerTask {
    final AsyncTaskCompat task;

    WorkerCallable(AsyncTaskCompat task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return task.postResult(task.doInBackground(params));
    }
}
