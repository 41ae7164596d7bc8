package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorletra.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Helpers the screens share: connectivity, the no-connection dialog and fragment switching.
 */
public class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** True when the amount is a whole number, small enough for an int, of at least minimum. */
    public static boolean isWholeAmountAtLeast(String amount, int minimum) {
        try {
            return Integer.parseInt(amount) >= minimum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when the amount is a number of at least minimum. */
    public static boolean isAmountAtLeast(String amount, double minimum) {
        try {
            return Double.parseDouble(amount) >= minimum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void showNoConnectionDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null).show();
    }

    public static void showNoInternetAlert(Context context) {
        showNoConnectionDialog(context);
    }

    public static void showNetworkError(Context context) {
        showNoConnectionDialog(context);
    }

    /**
     * Replaces the shell's content_frame, tagged with the fragment's class name so that the shell
     * can find it again.
     */
    public static void showFragment(AppCompatActivity activity, Fragment fragment, int backStack) {
        String tag = fragment.getClass().getName();
        android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction().replace(R.id.content_frame, fragment, tag);
        if (backStack != 0) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void trackScreen(Context context, String screenName) {
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Sizes a list inside a scroll view to the height of all its rows.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static String getNetworkGeneration(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            default:
                return "3G";
        }
    }

    /** Rank names by rank id, as the tier list and the network filter name them. */
    static final String[] RANK_NAMES = {"", "Bronze", "Silver", "Gold", "Platinum", "Diamond", "Crown Diamond",
            "Ambassador", "Royal Ambassador", "Champion"};
    /** The network filter's countries by the server's country id ("98" is INDIA, the default). */
    static final String[][] COUNTRIES = {{"98", "INDIA"}, {"223", "UNITED STATES"}, {"99", "INDONESIA"},
            {"129", "MALAYSIA"}, {"222", "UNITED KINGDOM"}, {"188", "SINGAPORE"}, {"221", "UNITED ARAB EMIRATES"},
            {"206", "TAIWAN, PROVINCE OF CHINA"}, {"176", "RUSSIAN FEDERATION"}, {"171", "POLAND"}, {"13", "AUSTRALIA"},
            {"209", "THAILAND"}, {"215", "TURKEY"}, {"230", "VIETNAM"}, {"73", "FRANCE"}, {"80", "GERMANY"},
            {"95", "HONG KONG"}, {"107", "JAPAN"}, {"138", "MEXICO"}, {"195", "SPAIN"}, {"184", "SAUDI ARABIA"},
            {"38", "CANADA"}, {"18", "BANGLADESH"}};

    /** The rank name of a rank id; "" for an id without a rank. */
    public static String levelNameFromId(int id) {
        return id > 0 && id < RANK_NAMES.length ? RANK_NAMES[id] : "";
    }

    /** The rank id of a rank name; "0" (every rank) for "All Rank" or any other label. */
    public static String rankParam(String rank) {
        int id = java.util.Arrays.asList(RANK_NAMES).indexOf(rank);
        return id > 0 ? String.valueOf(id) : "0";
    }

    /** The country name of a country id; "" for an unknown id. */
    public static String countryNameFromCode(int code) {
        for (String[] country : COUNTRIES) {
            if (country[0].equals(String.valueOf(code))) {
                return country[1];
            }
        }
        return "";
    }

    /** The country id of a country name; "0" (every country) for "All" or any other label. */
    public static String countryParam(String name) {
        for (String[] country : COUNTRIES) {
            if (country[1].equalsIgnoreCase(name)) {
                return country[0];
            }
        }
        return "0";
    }

    /** Asks for a store rating; "Rate Us" opens this app's store page. */
    public static void showRatingDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle("Liked the app?")
                .setMessage("Please Give Us 5 Star Rating on Play Store If You Loved the app")
                .setCancelable(false)
                .setPositiveButton("Rate Us", (dialog, which) -> openStorePage(context))
                .setNegativeButton("Cancel", null).show();
    }

    /** Opens this app's page in the store app, or in the browser when there is none. */
    public static void openStorePage(Context context) {
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /** Run when a list screen has loaded: the rating prompt, as after the network levels. */
    public static void afterLoad(Context context) {
        showRatingDialog(context);
    }

}
