package unnamed;

import com.dorletra.ui.WelcomeBanner;

/**
 * Resets the back-pressed flag of the welcome banner.
 */
public class WelcomeResetRunnable implements Runnable {

    final WelcomeBanner banner;

    public WelcomeResetRunnable(WelcomeBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        this.banner.backPressed = false;
    }
}
