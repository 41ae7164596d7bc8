package unnamed;

/**
 * Callback given the loader that finished and the data it produced.
 */
public interface LoadCompleteListener<D> {
    void onLoadComplete(Loader<D> loader, D data);
}
