/*
 * Gathers helpers around one Context given at construction. The instance methods use it for
 * connectivity, resources, screen width and dialogs. The static ones check strings, read the SDK
 * level and reformat dates without any context.
 */
package utils.common_functions;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers the screens share: network state, strings, dialogs, images and form checks.
 */
public class Common_Functions {

    private Context context;

    public Common_Functions(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either step may yield null, when there is no service or no active network, and both
        // cases count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Width for dialogs: nine tenths of the screen, in pixels.
     */
    public int getWidth() {
        // Integer arithmetic rounds down: 1080 pixels gives 972, and 1081 gives 972 as well.
        return context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
    }

    public void showTypeErrorDialog(String message) {
        showAlertDialogOK(message);
    }

    public void showAlertDialogOK(String message) {
        // The dialog needs a context that can show windows, such as an Activity. OK has a null
        // listener, so it just dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Shows the default image; no image is loaded while url is empty.
     */
    public void aquery_withDefaultImage(ImageView imageView, ProgressBar progressBar, String url, int defaultRes) {
        imageView.setImageResource(defaultRes);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * True when the text has content.
     */
    public static boolean isTextEmpty(String text) {
        // Whitespace-only text counts as empty: "  " gives false, and so does null.
        return text != null && text.trim().length() > 0;
    }

    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isMobileNumber(String mobile) {
        // Needs exactly ten ASCII digits after trimming. " 0123456789 " passes, while a leading
        // plus, an inner space or eleven digits fail.
        return mobile != null && mobile.trim().matches("\\d{10}");
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * "2024-03-05" gives "Tuesday, 05 Mar 2024"; text that is no such date comes back as it is.
     */
    public static String convertDateOneFrmatToOtherFrmatWithDay(String date) {
        try {
            // Day and month names follow the device locale. Parsing is lenient and reads only the
            // start of the text, so a date followed by a time still converts, and an out-of-range
            // day rolls into the next month.
            return new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
