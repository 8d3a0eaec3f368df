/*
 * Resource ids of the validation error texts for the name, number, email, phone and nickname
 * fields.
 */
package layoutids;

import sk.belvifen.casnik.R;

/**
 * The texts of the fiscal forms' validation errors.
 */
public final class ValidationMessages {
    /**
     * These are boxed Integer fields. Compare them with equals: resource ids lie outside the
     * Integer cache, so two separately boxed equal ids are not the same object under ==.
     */
    public static final Integer NAME_MISSING = R.string.daldenor_val_name_missing;
    public static final Integer NAME_INVALID = R.string.daldenor_val_name_invalid;
    public static final Integer NUMBER_MISSING = R.string.daldenor_val_number_missing;
    public static final Integer NUMBER_TOO_LONG = R.string.daldenor_val_number_too_long;
    public static final Integer NUMBER_NOT_DIGITS = R.string.daldenor_val_number_not_digits;
    public static final Integer emailRequired = R.string.daldenor_val_email_required;
    public static final Integer phoneRequired = R.string.daldenor_val_phone_required;
    public static final Integer nicknameRequired = R.string.daldenor_val_nickname_required;
}
