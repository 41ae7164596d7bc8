/*
 * OffersLoader posts this to the UI thread when encoding the offers request fails.
 */
package unnamed;

class OffersErrorRunnable implements Runnable
{
	final Object loader;

	OffersErrorRunnable(Object offersLoader)
	{
		loader = offersLoader;
	}

	public void run()
	{

	}
}
