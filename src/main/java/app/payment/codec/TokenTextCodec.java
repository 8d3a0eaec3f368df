package app.payment.codec;

import receipt.TokenText;

/**
 * Thin static bridge so callers convert a TokenText to and from its string code without depending
 * on TokenText directly.
 */
public class TokenTextCodec {
    public static String getCode(TokenText text) {
        return text.getCode();
    }

    public static TokenText fromCode(String code) {
        return TokenText.fromCode(code);
    }
}
