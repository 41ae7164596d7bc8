package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * All callers share AsyncTask's one process-wide pool instead of a private one.
 */
class ThreadPools
{
	/*
	 * An {@link Executor} that can be used to execute tasks in parallel.
	 */
	public static Executor getExecutor()
	{
		return AsyncTask.THREAD_POOL_EXECUTOR;
	}
}
