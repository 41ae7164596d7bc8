package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class ServerTimeUpdater implements Runnable {

    final ServerTimeTask task;

    ServerTimeUpdater(ServerTimeTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        Date date1 = new Date();

        // With pattern "dd MMM yyyy hh:mm a", the output is a two-digit day, a short month name, a
        // four-digit year, 12-hour time and an AM/PM marker.
        DateFormat df2 = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        // only the last time zone set here is used for formatting
        df2.setTimeZone(TimeZone.getTimeZone("CET"));
        df2.setTimeZone(TimeZone.getTimeZone("IST"));
        df2.setTimeZone(TimeZone.getTimeZone("GMT"));

        df2.setTimeZone(TimeZone.getTimeZone("GMT-6"));
        // Shows the current instant in GMT-6, whatever the device's own time zone is.
        task.slideView.statusView.setText("Server Time: " + df2.format(date1));
    }
}
