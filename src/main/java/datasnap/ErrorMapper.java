/*
 * Turns Datasnap client exceptions into failed Results carrying an ErrorCode and a message.
 */
package datasnap;

import app.client.ApiException;
import app.client.DatasnapResponseException;
import app.result.ErrorCode;
import app.result.Result;

class ErrorMapper {
    /**
     * Five call codes have their own ErrorCode, with -40004 and -40005 sharing NETWORK_CALL_ERROR;
     * any code not listed, such as 0, becomes INTERNAL_ERROR.
     */
    private ErrorCode toErrorCode(int code) {
        switch (code) {
            case -40005:
            case -40004:
                return ErrorCode.NETWORK_CALL_ERROR;
            case -40007:
                return ErrorCode.DATASNAP_CONNECTION_ERROR;
            case -40008:
                return ErrorCode.DATASNAP_COMMUNICATION_INTERRUPTED_ERROR;
            case -40003:
                return ErrorCode.DATASNAP_COMMUNICATION_ERROR;
            default:
                return ErrorCode.INTERNAL_ERROR;
        }
    }

    <T> Result<T> mapCallError(ApiException error) {
        final int code = error.getCode();
        // The message keeps the raw code, e.g. code -40007 with message m gives "Datasnap call
        // failed: (-40007) - m".
        final String msg = "Datasnap call failed: (" + code + ") - " + error.getMessage();
        return Result.failure(toErrorCode(code), msg);
    }

    <T> Result<T> mapResponseError(DatasnapResponseException error) {
        ErrorCode errCode;
        final int code = error.getError().getCode();
        String msg = error.getError().getMessage();
        if (code == -6) {
            errCode = ErrorCode.DATASNAP_ALREADY_PROCESSED_DOCUMENT;

            if (msg != null) {
                final String[] tokens = msg.split(":");

                // Only a message that splits into exactly two parts is cut to the part after the
                // colon: "A: B" becomes " B" with its space kept, while "A:B:C" or a message
                // without a colon stays whole.
                if (tokens.length == 2) {
                    msg = tokens[1];
                }
            }
        }
        else {
            errCode = ErrorCode.DATASNAP_COMMUNICATION_ERROR;
        }

        return Result.failure(errCode, msg);
    }
}
