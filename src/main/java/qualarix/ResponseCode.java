/*
 * Maps response code strings to named outcomes, with UNKNOWN returned for any string that matches
 * no constant.
 */
package qualarix;

public enum ResponseCode {
    SUCCESS("0"),
    DECLINED("1"),
    DECLINED_BY_ERROR("9"),
    UNKNOWN("");

    private final String code;

    ResponseCode(String code) {
        this.code = code;
    }

    /**
     * Scans every constant in turn. code must be non-null, because equals is called on it.
     */
    public static ResponseCode fromCode(String code) {
        for (ResponseCode type : values()) {
            if (code.equals(type.code)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
