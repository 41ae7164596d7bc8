/*
 * Runs a TaskOwner's load on a background AsyncTaskCompat and reports the result or the
 * cancellation back to the owner. The latch is counted down in finally on both completion and
 * cancellation, so it reaches zero even if the owner's callback throws.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

final class LatchedTask extends AsyncTaskCompat implements Runnable {
	final TaskOwner owner;
	boolean finished;
	private final CountDownLatch latch = new CountDownLatch(1);
	@Override
	protected Object doInBackground(Object[] params) {
		return runBackground((Void[]) params);
	}
	LatchedTask(TaskOwner owner) {
		this.owner = owner;
	}

	protected Object runBackground(Void... voids) {
		try {
			return owner.loadInBackground();
		} catch (TaskException e) {
			// a failure after cancellation is swallowed and yields null
			if (!isCancelled()) {
				throw e;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			owner.onTaskCompleted(this, result);
		} finally {
			latch.countDown();
		}
	}

	@Override
	protected void onCancelled(Object accum) {
		try {
			owner.onTaskCancelled(this, accum);
		} finally {
			latch.countDown();
		}
	}

	@Override
	public void run() {
		finished = false;
		owner.executePendingTask();
	}
}
