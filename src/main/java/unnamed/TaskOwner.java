package unnamed;

/** What a LatchedTask works for: it loads in the background and is told how the task ended. */
interface TaskOwner {
    Object loadInBackground();

    void onTaskCompleted(LatchedTask task, Object result);

    void onTaskCancelled(LatchedTask task, Object result);

    void executePendingTask();
}
