/*
 * Checked exception that pairs a message and a cause with an int error code, kept in a final field
 * once the superclass constructor has accepted the message.
 */
package d4;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception carrying an error code and a non-empty message.
 */
public class MlKitException extends Exception {

    /** Error code. */
    private final int errorCode;

    /**
     * Constructs the exception with defined parameters.
     *
     * @param message the message text, must not be empty
     * @param code the error code
     * @param e the original cause of the exception
     */
    public MlKitException(@RecentlyNonNull String message, int code, Throwable e) {
        // The message check runs before the superclass stores it, so an empty message fails here
        // and no exception of this type is built.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), e);
        this.errorCode = code;
    }
}
