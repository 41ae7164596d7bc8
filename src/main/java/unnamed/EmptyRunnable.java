/*
 * Runnable whose run does nothing. OffersLoadTask posts it to the UI thread on an encoding
 * failure.
 */
package unnamed;

class EmptyRunnable implements Runnable {
    final OffersLoadTask task;

    EmptyRunnable(OffersLoadTask offersLoadTask) {
        this.task = offersLoadTask;
    }

    @Override
    public void run() {

    }
}
