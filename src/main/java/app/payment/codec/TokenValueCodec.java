package app.payment.codec;

import receipt.TokenValue;

/**
 * Thin static bridge so callers convert a TokenValue to and from its string code without depending
 * on TokenValue directly.
 */
public class TokenValueCodec {
    public static String getCode(TokenValue value) {
        return value.getCode();
    }

    public static TokenValue fromCode(String code) {
        return TokenValue.fromCode(code);
    }
}
