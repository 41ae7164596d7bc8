package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Drives a CountdownTimer by posting message 1 back to itself until no time is left.
 */
class CountdownHandler extends Handler {

        final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
            this.timer = timer;
        }


    @Override
    public void handleMessage(Message msg) {

        // Locks on the timer so a cancel or start on another thread cannot interleave with one
        // step.
        synchronized (this.timer) {

            final long millisLeft = this.timer.getRemainingTime();

            if (millisLeft <= 0) {
                this.timer.cancel();
                this.timer.onFinish();
            } else if (millisLeft < this.timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(CountdownTimer.MSG), millisLeft);
            } else {
                // Sampled before onTick so the callback's own run time is taken off the next
                // delay.
                long lastTickStart = SystemClock.elapsedRealtime();
                this.timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + this.timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than countDownInterval to
                // complete, skip to next interval
                while (delay < 0) delay += this.timer.countDownInterval;

                // Example: interval 1000, onTick takes 2300 ms, so delay -1300 becomes 700.
                sendMessageDelayed(obtainMessage(CountdownTimer.MSG), delay);
            }
        }
    }
}
