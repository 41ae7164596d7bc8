/*
 * Abstract countdown that can be paused and resumed; subclasses supply onTick and onFinish, and a
 * CountdownHandler receives messages of what MSG. There is no separate running flag: remainingTime
 * above zero means paused, and anything else counts as running. start loads the full duration into
 * remainingTime. resume then converts it into an absolute stopTime on the elapsedRealtime clock
 * and posts the first message.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountdownTimer {

    final long countDownInterval;
    private boolean autoStart;
    private long millisInFuture;
    private long stopTime;
    private long remainingTime;
    private final long initialMillis;

    private Handler handler = new CountdownHandler(this);

    public CountdownTimer(long millisInFuture, long countDownInterval, boolean autoStart)
    {
        this.millisInFuture = millisInFuture;
        this.initialMillis = this.millisInFuture;
        this.countDownInterval = countDownInterval;
        this.autoStart = autoStart;
    }

    public final void cancel() {
        handler.removeMessages(MSG);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized CountdownTimer start() {
        // A non-positive duration calls onFinish at once without loading remainingTime.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            remainingTime = millisInFuture;
        }

        if (autoStart) {
            resume();
        }

        return this;
    }

    public void pause() {
        // Example: a 10000 ms timer paused 3000 ms after resume stores 7000 here and drops pending
        // messages. A later resume sets stopTime to now plus 7000.
        if (isRunning()) {
            remainingTime = getRemainingTime();
            cancel();
        }
    }

    public void resume() {
        if (isPaused()) {
            millisInFuture = remainingTime;
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(MSG));
            remainingTime = 0;
        }
    }

    public boolean isPaused() {
        return remainingTime > 0;
    }

    public boolean isRunning() {
        return !isPaused();
    }

    public long getRemainingTime() {
        if (isPaused()) {
            return remainingTime;
        } else {
            long millisLeft = stopTime - SystemClock.elapsedRealtime();

            // Clamp so that a stopTime already in the past reports 0, never a negative count.
            if (millisLeft < 0) {
                millisLeft = 0;
            }

            return millisLeft;
        }
    }

    static final int MSG = 1;
}
