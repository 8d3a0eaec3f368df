/*
 * Maps a task error code to a string resource.
 */
package app.ui.util;

import sk.belvifen.casnik.R;

/**
 * The text shown for an error code of the back-office tasks.
 */
public class ErrorMessages {

    /**
     * The string resource for the code, 0 when the error's own message is to be shown.
     */
    public static int messageResourceFor(int code) {
        // Only -1 and -4 have their own text; any other code, such as -2, returns 0.
        switch (code) {
            case -1:
                return R.string.error_task_running;
            case -4:
                return R.string.error_server_unreachable;
            default:
                return 0;
        }
    }
}
