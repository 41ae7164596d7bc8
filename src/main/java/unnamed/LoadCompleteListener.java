/*
 * Callback that receives a support Loader together with the data that loader finished loading.
 */
package unnamed;

import android.support.v4.content.Loader;
public interface LoadCompleteListener<D> {
    void onLoadComplete(Loader<D> loader, D data);
}
