/*
 * Builds invoice form fields and validates them. The payment must be non-blank and numeric, and
 * the variable symbol must be non-blank, at most 10 trimmed characters and digits only. Each
 * validate method stores its input in a field that the private checks then read, so the instance
 * keeps state between calls.
 */
package app.validation;

import app.receipt.InvoiceFormFields;
import app.receipt.PaidReceipt;
import app.receipt.PaymentMethod;
import layoutids.ValidationMessages;
import util.values.ValueUtils;

public class FieldValidator {
  /**
   * These hold the last values passed to validateName and validateNumber, and the private checks
   * read only these fields.
   */
  private String name;
  private String number;

  private boolean isNameBlank() {
    return name.trim().isEmpty();
  }

  private boolean isNameMissing(InvoiceFormFields entry) {
    return validateName(entry.getPayment()) == null;
  }

  private boolean isNameValid() {
    return ValueUtils.isNumeric(name);
  }

  /**
   * True only when both validators return null, meaning both fields pass.
   */
  private boolean isEntryValid(InvoiceFormFields entry) {
    return isNameMissing(entry) && isNumberMissing(entry);
  }

  // true while the trimmed number has at most 10 characters
  private boolean isNumberTooLong() {
    return number.trim().length() <= 10;
  }

  private boolean isNumberBlank() {
    return number.trim().isEmpty();
  }

  /**
   * Character.isDigit also accepts non-ASCII Unicode digits. An all-space value has already been
   * rejected as blank before this runs.
   */
  private boolean isNumberDigitsOnly() {
    char[] number = this.number.trim().toCharArray();
    for (char n : number) {
      if (!Character.isDigit(n)) {
        return false;
      }
    }

    return true;
  }

  private boolean isNumberMissing(InvoiceFormFields entry) {
    return validateNumber(entry.getVariableSymbol()) == null;
  }

  /**
   * A null info gives empty strings and CASH. The VAT is formatted by Double.toString, so 21
   * becomes "21.0".
   */
  public InvoiceFormFields toEntry(PaidReceipt info) {
    PaymentMethod paymentType = PaymentMethod.CASH;
    String payment = "";
    String computedPayment = "";

    if (info != null) {
      payment = Double.toString(info.getVat());
      computedPayment = info.getMemo();
      paymentType = info.getPaymentMethod2();
    }

    return new InvoiceFormFields(payment, computedPayment, paymentType);
  }

  public InvoiceFormFields createEntry(String payment, String computedPayment) {
    PaymentMethod paymentType = PaymentMethod.CASH;

    payment = payment == null ? "" : payment;
    computedPayment = computedPayment == null ? "" : computedPayment;

    return new InvoiceFormFields(payment, computedPayment, paymentType);
  }

  /**
   * Returns the same object when both fields pass, otherwise null.
   */
  public InvoiceFormFields validate(InvoiceFormFields payment) {
    return isEntryValid(payment) ? payment : null;
  }

  /**
   * Blankness is checked first, so "  " gives NAME_MISSING rather than NAME_INVALID.
   */
  public Integer validateName(String value) {
    name = value;

    if (isNameBlank()) {
      return ValidationMessages.NAME_MISSING;
    }

    if (isNameValid()) {
      return null;
    }

    return ValidationMessages.NAME_INVALID;
  }

  /**
   * Examples: "" gives NUMBER_MISSING, an 11-character "12345678901" gives NUMBER_TOO_LONG, " 123
   * " passes after trimming, and "12-3" gives NUMBER_NOT_DIGITS. Length is checked before digits.
   */
  public Integer validateNumber(String value) {
    number = value;

    if (isNumberBlank()) {
      return ValidationMessages.NUMBER_MISSING;
    }

    if (!isNumberTooLong()) {
      return ValidationMessages.NUMBER_TOO_LONG;
    }

    if (isNumberDigitsOnly()) {
      return null;
    }

    return ValidationMessages.NUMBER_NOT_DIGITS;
  }
}
