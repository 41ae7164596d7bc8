/*
 * Gives every thread it creates a numbered name, starting at 1 for each factory instance.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the pool threads of AsyncTaskCompat. */
class AsyncTaskThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never get the same number.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTaskCompat #" + count.getAndIncrement());
    }
}
