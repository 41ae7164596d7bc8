/*
 * Runnable whose run does nothing; it only holds the task that created it.
 */
package unnamed;

class OfferListEmptyRunnable implements Runnable {
    final OfferListTask task;

    OfferListEmptyRunnable(OfferListTask loadtask) {
        task = loadtask;
    }

    @Override
    public void run() {
    }
}
