/*
 * Static helpers that each open one About-screen target through an implicit intent, or show the
 * change log in a dialog. The phone number, the addresses and the texts come from string
 * resources.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import sk.belvifen.casnik.R;

/**
 * The About screen's buttons: the dialer, the browser, the store and the change log.
 */
public class AboutActions {

    public static void call(Context context) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        Uri number = Uri.parse("tel:" + context.getString(R.string.about_phone_number));
        context.startActivity(new Intent(Intent.ACTION_DIAL, number));
    }

    public static void openWeb(Context context) {
        view(context, context.getString(R.string.about_web_url));
    }

    public static void updateFromStore(Context context) {
        // The market: scheme opens the store page of this app's own package.
        view(context, "market://details?id=" + context.getPackageName());
    }

    public static void updateFromWeb(Context context) {
        view(context, context.getString(R.string.about_update_url));
    }

    public static void showChangeLog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.about_changelog)
                .setMessage(R.string.about_changelog_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showManual(Context context) {
        view(context, context.getString(R.string.about_manual_url));
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can handle the address.
     */
    private static void view(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
