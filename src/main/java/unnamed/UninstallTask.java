/*
 * Task built from an uninstall receiver, its broadcast intent and a context. The background step
 * does nothing. On completion it logs a debug line and, if the intent's data string contains a
 * fixed package name, shows a long toast through the given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dorletra.services.UninstallReceiver;

public class UninstallTask extends AsyncTask<Void, Void, Void> {
    final UninstallReceiver receiver;
    final Intent intent;
    final Context context;

    public UninstallTask(UninstallReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }


    protected Void doInBackgroundWork(Void... params) {
        return null;
    }

    /**
     * Runs on the main thread through onPostExecute, which is needed because the toast must be
     * shown from there.
     */
    protected void handleResult(Void result) {
        super.onPostExecute(result);
        Log.d("Test", "Uninstall");
        // getDataString returns null when the intent has no data URI, so the intent must carry one
        // or this line throws.
        if (intent.getDataString().contains("com.ens.dorletra"))
            Toast.makeText(context, "Why are you doing such crap", Toast.LENGTH_LONG).show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return doInBackgroundWork(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }
}
