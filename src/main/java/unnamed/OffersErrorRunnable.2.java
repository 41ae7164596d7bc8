package unnamed;

/**
 * Posted to the UI thread when loading offers hits an encoding error. run does nothing.
 */
class OffersErrorRunnable implements Runnable {
    final LoadOffersTask task;

    OffersErrorRunnable(LoadOffersTask task) {
        this.task = task;
    }

    @Override
    public void run() {

    }
}
