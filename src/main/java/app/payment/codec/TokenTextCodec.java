/*
 * Converts a TransferCategory to its code string and back by delegating both directions to
 * TransferCategory.
 */
package app.payment.codec;

import app.receipt.TransferCategory;

public class TokenTextCodec {
    public static String getCode(TransferCategory text) {
        return text.getCode();
    }

    public static TransferCategory fromCode(String code) {
        return TransferCategory.fromCode(code);
    }
}
