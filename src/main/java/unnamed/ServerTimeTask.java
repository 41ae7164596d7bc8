/*
 * On each timer run, posts a ServerTimeUpdater to the slide view's handler, whose thread updates
 * the time label.
 */
package unnamed;

import com.dorletra.slideview.SlideView;

import java.util.TimerTask;

public class ServerTimeTask extends TimerTask {

    final SlideView slideView;

    public ServerTimeTask(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void run() {

        this.slideView.handler.post(new ServerTimeUpdater(this));
    }
}
