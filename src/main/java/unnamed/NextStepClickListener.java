/*
 * Click handler for the sign-up next step. It hides the keyboard, then calls signUp.submitSignUp.
 * The exception is when countryIso is "in" (in any case) and the selected country id is not "98";
 * then it only shows an info dialog asking the user to pick India.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.R;
import com.dorletra.registration.SignUp;

public class NextStepClickListener   implements View.OnClickListener
{
    final SignUp signUp;

    public NextStepClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view)
    {
        try {
            AppUtils
                    .hideKeyboard(signUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (signUp.countryIso.equalsIgnoreCase("in")) {


            // defaultCountryCode holds the id CountrySelectedListener copied from the chosen
            // spinner row.
            if (signUp.defaultCountryCode.equalsIgnoreCase("98")) {

                signUp
                        .submitSignUp();


            } else {


                new AlertDialog.Builder(signUp)
                        .setTitle("Info")
                        .setIcon(R.drawable.pwd_changed)
                        .setMessage(
                                "We observe that your Country is India."
                                        + "Kindly select india as your country")

                        .setPositiveButton("OK", null).create().show();

            }
        } else {
            signUp.submitSignUp();
        }
    }
}
