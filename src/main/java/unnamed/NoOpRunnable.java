/*
 * A Runnable that holds a ShopingDetails reference and whose run method does nothing.
 */
package unnamed;

import com.dorletra.activity.ShopingDetails;

public class NoOpRunnable implements Runnable {
    final ShopingDetails details;

    public NoOpRunnable(ShopingDetails details) {
        this.details = details;
    }

    public void run() {
    }
}
