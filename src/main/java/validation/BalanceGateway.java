/*
 * Validates customer data for a receipt. filter returns the data only if it passes the check for
 * its type and null otherwise, while withDefault turns null into an empty address record. Each
 * check method returns a ValidationMessages id on failure and null on success.
 */
package validation;

import layoutids.ValidationMessages;
import app.receipt.CustomerData;
import app.receipt.CustomerDataType;

public class BalanceGateway {
    private boolean validateFields(CustomerData customerData) {
        // checkStreet, checkCity and checkZipCode return null for every input, so only nickname
        // and email decide; an empty email fails with emailRequired.
        return checkNotEmptyPrimary(customerData.getNickname()) == null
                && checkStreet(customerData.getStreet()) == null
                && checkCity(customerData.getCity()) == null
                && checkZipCode(customerData.getZipCode()) == null
                && checkNotEmpty(customerData.getEmail()) == null;
    }

    private boolean validateAlternative(CustomerData customerData) {
        return checkNotEmptyAlt(customerData.getPhone()) == null;
    }

    private boolean isValid(CustomerData customerData) {
        // && binds tighter than ||: address data needs valid fields, note data needs a phone, and
        // any other type fails.
        return customerData.isAddressType() && validateFields(customerData)
                || customerData.isNoteType() && validateAlternative(customerData);
    }

    public CustomerData withDefault(CustomerData customerData) {
        return customerData != null ? customerData :
                new CustomerData(CustomerDataType.ADDRESS, "", "", "", "", "", "");
    }

    public CustomerData filter(CustomerData customerData) {
        return isValid(customerData) ? customerData : null;
    }

    public Integer checkNotEmpty(String value) {
        return value.isEmpty() ? ValidationMessages.emailRequired : null;
    }

    public Integer checkNotEmptyAlt(String value) {
        return value.isEmpty() ? ValidationMessages.phoneRequired : null;
    }

    public Integer checkZipCode(String value) {
        return null;
    }

    public Integer checkCity(String value) {
        return null;
    }

    public Integer checkNotEmptyPrimary(String value) {
        return value.isEmpty() ? ValidationMessages.nicknameRequired : null;
    }

    public Integer checkStreet(String value) {
        return null;
    }
}
