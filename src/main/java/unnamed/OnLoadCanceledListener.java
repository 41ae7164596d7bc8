/*
 * Callback for being told that a support-library Loader producing D results was canceled.
 */
package unnamed;

import android.support.v4.content.Loader;
public interface OnLoadCanceledListener<D> {
    public void onLoadCanceled(Loader<D> loader);
}
