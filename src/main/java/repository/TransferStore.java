/*
 * toFormFields fills the form, copyFields returns a copy only when both checks pass and null
 * otherwise, and the two find methods do the checks.
 */
package repository;

import app.receipt.ReceiptPaymentMethod;
import app.receipt.TransferFormFields;
import app.receipt.TransferKind;
import app.receipt.TransferReceipt;
import layoutids.StringIds;
import util.values.ValueUtils;

import java.util.Locale;

/**
 * The transfer form's fields: built from a stored transfer (or empty for a new one), copied for
 * the processor, and checked: the amount must be a number above zero and the description is
 * required. A check gives the error text's id, or null when the field is valid.
 */
public class TransferStore {

    public TransferFormFields toFormFields(TransferReceipt transfer) {
        if (transfer == null) {
            return new TransferFormFields("", "", ReceiptPaymentMethod.CASH, TransferKind.REGULAR);
        }
        // The stored rate is shown with two decimals and a dot in every locale: 12.5 becomes
        // "12.50".
        return new TransferFormFields(String.format(Locale.US, "%.2f", transfer.getDiscountRate()), transfer.getDescription(),
                transfer.getPaymentMethod(), transfer.getTransferKind());
    }

    public TransferFormFields copyFields(TransferFormFields fields) {
        // The amount is checked first, and the description only if the amount passed.
        if (findSaleId(fields.getAmount()) != null || findTransferId(fields.getDescription()) != null) {
            return null;
        }
        return new TransferFormFields(fields.getAmount(), fields.getDescription(), fields.getPaymentMethod(), fields.getTransferKind());
    }

    public Integer findTransferId(String description) {
        return description == null || description.trim().isEmpty() ? StringIds.ERROR_EMPTY : null;
    }

    public Integer findSaleId(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return StringIds.ERROR_EMPTY;
        }
        // Zero fails here too: "0" parses to 0, which is not above zero, so it gets
        // ERROR_NOT_NUMERIC just like text such as "abc".
        if (!ValueUtils.isNumeric(amount) || ValueUtils.parseDoubleOrZero(amount) <= 0) {
            return StringIds.ERROR_NOT_NUMERIC;
        }
        return null;
    }
}
