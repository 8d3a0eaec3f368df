/*
 * AppException subtype that mirrors its parent's three constructors. Each one passes the code,
 * message and cause straight through.
 */
package app.error2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ServerException extends AppException {

    public ServerException(int code, @NonNull String message) {
        super(code, message);
    }

    public ServerException(int code, @NonNull String message, @Nullable Throwable cause) {
        super(code, message, cause);
    }

    public ServerException(int code, @NonNull Throwable cause) {
        super(code, cause);
    }

}
