/*
 * Runnable that OfferLoader posts to the UI thread on an UnsupportedEncodingException.
 */
package unnamed;

class LoadErrorRunnable implements Runnable{
	final OfferLoader owner;
	LoadErrorRunnable(OfferLoader owner){
		this.owner=owner;
	}
	@Override
	public void run() {
	}
}
