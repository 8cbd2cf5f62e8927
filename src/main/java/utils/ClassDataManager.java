/*
 * Static helpers for intents, toasts and connectivity. Each one takes the Context it acts through.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class ClassDataManager {

    public static void openWebsite(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the URL's scheme, and
        // openRateUs depends on that exception.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens this app's page in the store app, or the web store page where nothing handles
     * market: links.
     */
    public static void openRateUs(Context context) {
        // The package name identifies this app in both store addresses, so the store page follows
        // the application id.
        String id = context.getPackageName();
        try {
            openWebsite(context, "market://details?id=" + id);
        } catch (ActivityNotFoundException e) {
            openWebsite(context, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    public static void shareTextUrl(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes Android always ask which app to share with, even
        // when one is set as the default.
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, so the check below returns false instead of
        // throwing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
