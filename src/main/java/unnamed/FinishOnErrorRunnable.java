/*
 * Runnable that OfferLoader posts to the UI thread when fetching fails.
 */
package unnamed;

class FinishOnErrorRunnable implements Runnable{
	final OfferLoader owner;
	FinishOnErrorRunnable(OfferLoader owner){
		this.owner=owner;
	}
	@Override
	public void run() {
	}
}
