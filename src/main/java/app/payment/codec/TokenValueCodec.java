/*
 * Converts a TransferKind to its code string and back by delegating to TransferKind.
 */
package app.payment.codec;

import app.receipt.TransferKind;

public class TokenValueCodec {
    public static String getCode(TransferKind value) {
        return value.getCode();
    }

    public static TransferKind fromCode(String code) {
        return TransferKind.fromCode(code);
    }
}
