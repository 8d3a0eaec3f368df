/*
 * Edits one invoice form session: it picks the payment method, changes the label and code, and
 * caches two numbers derived from them. connect or connectWith must run first to create the
 * session through the FieldValidator; before that, methods that read session fields throw
 * NullPointerException. Setters and update methods return whether anything actually changed, so
 * callers can skip redundant work.
 */
package app.session2;

import app.receipt.InvoiceFormFields;
import app.receipt.PaidReceipt;
import app.receipt.PaymentMethod;
import app.validation.FieldValidator;
import util.values.ValueUtils;

public class PaymentController {

    /**
     * Creates, converts and validates sessions; the numbers cached below are also derived through
     * it.
     */
    private final FieldValidator factory;

    /**
     * Set by connect() or connectWith().
     */
    private InvoiceFormFields session;

    /**
     * Only updateAmount and updateCount write to it.
     */
    private final CachedValues values;

    public PaymentController(FieldValidator factory) {
        this.factory = factory;
        this.values = new CachedValues();
    }

    private PaymentMethod currentMethod() {
        return session.getPaymentMethod();
    }

    private boolean isCurrentMethod(PaymentMethod method) {
        return currentMethod() == method;
    }

    /**
     * @return true if payment method has changed
     */
    private boolean selectMethod(PaymentMethod method) {

        // Reference comparison is enough for enum constants; selecting the method already in place
        // leaves the session untouched.
        if (isCurrentMethod(method)) {

            return false;
        }
        session.setPaymentMethod(method);
        return true;
    }

    public String getLabel() {
        return session.getPayment();
    }

    /**
     * Reflects the last updateAmount rather than the current label, and is null until updateAmount
     * stores a value.
     */
    public Integer getAmount() {
        return values.getFirst();
    }

    public String getCode() {
        return session.getVariableSymbol();
    }

    /**
     * Reflects the last updateCount, and is null until updateCount stores a value.
     */
    public Integer getCount() {
        return values.getSecond();
    }

    public boolean selectCard() {

        return selectMethod(PaymentMethod.CARD);
    }

    public boolean selectCash() {

        return selectMethod(PaymentMethod.CASH);
    }

    public boolean selectCheck() {

        return selectMethod(PaymentMethod.CHECK);
    }

    /**
     * @return true if the label has changed
     */
    public boolean setLabel(String label) {

        // Equal text, compared case-sensitively, counts as no change and is not written back.
        if (session.getPayment().equals(label)) {

            return false;
        }
        session.setPayment(label);
        return true;
    }

    /**
     * @return true if the code has changed
     */
    public boolean setCode(String code) {

        if (session.getVariableSymbol().equals(code)) {

            return false;
        }
        session.setVariableSymbol(code);
        return true;
    }

    public void connect(PaidReceipt receipt) {
        // Replaces any earlier session; the cached values are not reset here, so they keep their
        // old numbers until the update methods run again.
        this.session = factory.toEntry(receipt);
    }

    public void connectWith(String code, String amount) {
        this.session = factory.createEntry(code, amount);
    }

    /**
     * Passes the session through factory.validate on each call instead of returning the field
     * directly.
     */
    public InvoiceFormFields getSession() {
        return factory.validate(session);
    }


    public boolean updateAmount() {
        // Derives the amount from the session's payment text; it is stored and true is returned
        // only when ValueUtils.isDifferent reports it differs from the cached value.
        final Integer amount = factory.validateName(session.getPayment());

        if (ValueUtils.isDifferent(amount, values.getFirst())) {
            values.setFirst(amount);
            return true;
        }
        return false;
    }

    public boolean updateCount() {
        // Same pattern for the second cached value, derived from the variable symbol through
        // validateNumber and read back by getCount.
        final Integer discount = factory.validateNumber(session.getVariableSymbol());

        if (ValueUtils.isDifferent(discount, values.getSecond())) {
            values.setSecond(discount);
            return true;
        }
        return false;
    }
}
