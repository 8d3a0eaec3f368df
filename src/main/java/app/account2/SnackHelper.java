/*
 * Shows user messages as Material Snackbars built through SnackBuilder, or as simple OK-only alert
 * dialogs. A builder creates one indefinite Snackbar up front, lets callers set text, action,
 * duration and background color by chaining, then show either displays it and records it as the
 * current snackbar, or shows an alert instead. The alert replaces the snackbar only when the
 * detailed-info setting is on and both text and info were set. dismissCurrent closes the last
 * snackbar recorded this way.
 */
package app.account2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import util.AppSettings;
import sk.belvifen.casnik.R;

public class SnackHelper {
    /**
     * Holds only the most recent snackbar passed to setCurrent; it is not cleared after dismissal,
     * so dismissCurrent may dismiss one already gone.
     */
    private static Snackbar current;

    static void setCurrent(Snackbar snackbar) { current = snackbar; }

    static void alert(Context context, String title, String info) {
        showAlertDialog(context, title, info);
    }

    public static void dismissCurrent() {
        if (current != null)
            current.dismiss();
    }

    private static void showAlertDialog(Context context, String title, String info) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }


    public static class SnackBuilder {

        /**
         * Created once in the constructor; every setter changes this same instance, so show should
         * be called once per builder.
         */
        final Snackbar snackbar;
        private final Activity activity;
        private View view;
        private String text;
        private String info;
        private boolean detailedInfo;

        public SnackBuilder(Activity activity) {
            this.activity = activity;
            // Read once here; a setting change after construction does not affect this builder.
            detailedInfo = AppSettings.getInstance(activity).isDetailedInfo();
            // Needs a view with id snackbarPosition in the activity. The text starts empty and the
            // duration indefinite until setDuration.
            snackbar = Snackbar.make(activity.findViewById(R.id.snackbarPosition), "", Snackbar.LENGTH_INDEFINITE);
            view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(activity.getResources().getColor(R.color.color_on_secondary));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.color_on_primary));
            view.setBackgroundColor(activity.getResources().getColor(R.color.accent_alpha));
        }

        private boolean canShowAction() {
            return detailedInfo && text != null && info != null;
        }

        public SnackBuilder setAction(int actionRes, View.OnClickListener listener) {
            // A Snackbar keeps one action, so this, setActionText and setActionInfo overwrite each
            // other; the last call wins.
            return setActionText(activity.getString(actionRes), listener);
        }

        public SnackBuilder setActionText(String actionText, View.OnClickListener listener) {
            snackbar.setAction(actionText, listener);
            return this;
        }

        public SnackBuilder setDuration(int duration) {
            snackbar.setDuration(duration);
            return this;
        }

        public SnackBuilder setActionRes(int messageRes) {
            return setActionInfo(activity.getString(messageRes));
        }

        public SnackBuilder setActionInfo(final String info) {
            // A null info leaves both the stored info and any earlier action unchanged. The click
            // handler reads the text field when clicked, so a setText after this still sets the
            // dialog title.
            if (info != null) {
                this.info = info;
                snackbar.setAction(R.string.common_snackbar_action_info,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alert(activity, text, info);
                            }
                        });
            }
            return this;
        }

        public SnackBuilder setTextRes(int messageRes) {
            return setText(activity.getString(messageRes));
        }

        public SnackBuilder setText(final String text) {
            this.text = text;
            snackbar.setText(text);
            return this;
        }

        public SnackBuilder setLevelColor(int level) {
            // Levels 1 to 3 choose the red, yellow or green background; any other level keeps the
            // accent color set in the constructor.
            switch (level) {
                case 1:
                    view.setBackgroundColor(activity.getResources().getColor(R.color.red_alpha));
                    break;
                case 2:
                    view.setBackgroundColor(activity.getResources().getColor(R.color.yellow_alpha));
                    break;
                case 3:
                    view.setBackgroundColor(activity.getResources().getColor(R.color.green_alpha));
                    break;
                default:
                    break;
            }
            return this;
        }

        public void show() {

            // Tapping the snackbar body dismisses it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            // In the alert path the snackbar is never shown and current is not updated.
            if (canShowAction())
                alert(activity, text, info);
            else {
                setCurrent(snackbar);
                snackbar.show();
            }
        }
    }
}
