/*
 * Click handler that opens a fixed web page through an ACTION_VIEW intent started from the login
 * screen; any exception from starting it, such as no handling app, is only printed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorletra.registration.LogInUser;

public class WebsiteClickListener implements View.OnClickListener {
    final LogInUser login;

    public WebsiteClickListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        try {
            login.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://developer.example")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
