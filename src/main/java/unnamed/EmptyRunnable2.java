package unnamed;

/**
 * Keeps a reference to the task; run() does nothing when posted.
 */
class EmptyRunnable2 implements Runnable {
    final OfferListTask task;

    EmptyRunnable2(OfferListTask loadtask) {
        task = loadtask;
    }

    @Override
    public void run() {
    }
}
