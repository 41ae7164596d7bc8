/*
 * Opens the update screen's trimmed appUrl with an ACTION_VIEW intent, so the system picks an app
 * to show it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorletra.ui.UpdateVersion;

/**
 * Handling update button in UpdateVersion activity
 */
public class OpenUpdateUrlListener implements View.OnClickListener {

    final UpdateVersion updateVersion;

    public OpenUpdateUrlListener(UpdateVersion updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public void onClick(View view) {

        // Any failure, such as a null appUrl or no app able to handle the link, is printed and the
        // screen stays as it is.
        try {
            //Open the update URL from this button.
            updateVersion.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateVersion.appUrl.trim())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
