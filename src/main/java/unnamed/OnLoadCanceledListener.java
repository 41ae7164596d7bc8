package unnamed;

/**
 * Callback for a Loader of type D whose load was cancelled.
 */
public interface OnLoadCanceledListener<D> {
    public void onLoadCanceled(Loader<D> loader);
}
