/*
 * Thin pass-through over a ShiftSource, where every method reaches the source.
 */
package pos.session;

import app.receipt.PaymentFormFields;

public class ShiftGateway {
    private final ShiftSource shift;

    public ShiftGateway(ShiftSource shift) {
        this.shift = shift;
    }

    public PaymentFormFields getShift() {
        return shift.getShift();
    }

    public String getCashierName() {
        return shift.getCashier();
    }

    public boolean isOpen() {
        return shift.isOpen();
    }

    /**
     * Compares the primitive long values, so id 42 matches only 42.
     */
    public boolean hasId(long shiftId) {
        return shift.getId() == shiftId;
    }

    public void setShift(PaymentFormFields newShift) {
        shift.setShift(newShift);
    }

    public void close() {
        shift.close();
    }
}
