package daldenor;

import app.error2.ServerException;

/**
 * Carries the numeric device error code, which DaldenorClient turns into a PaymentErrorCode.
 */
public class DaldenorException extends ServerException {

    public DaldenorException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

}
