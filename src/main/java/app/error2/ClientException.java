/*
 * ServerException subtype that can only be built from a code and a message.
 */
package app.error2;

import androidx.annotation.NonNull;

public class ClientException extends ServerException {

    public ClientException(int code, @NonNull String message) {
        super(code, message);
    }

}
