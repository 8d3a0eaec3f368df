/*
 * Checked exception that carries an integer code along with a message and an optional cause. Every
 * constructor passes through the three-argument one, which sets the code once.
 */
package app.error2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppException extends Exception {

    private int code;

    public AppException(int code, @NonNull String message) {
        this(code, message, null);
    }

    public AppException(int code,
                        @NonNull String message,
                        @Nullable Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public AppException(int code, @NonNull Throwable cause) {
        // The message is copied from the cause's getMessage(), so the cause must be non-null here.
        this(code, cause.getMessage(), cause);
    }

    public int getCode() {
        return code;
    }
}
