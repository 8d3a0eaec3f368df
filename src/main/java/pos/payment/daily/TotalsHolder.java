/*
 * A mutable pair of cash and check totals, both null until set; PaymentTotalsReader creates one
 * and updates it through its advance methods.
 */
package pos.payment.daily;

/**
 * Holds cash/check totals.
 */
class TotalsHolder {

    private Integer cashTotal;

    private Integer checkTotal;

    Integer getCashTotal() {
        return cashTotal;
    }

    Integer getCheckTotal() {
        return checkTotal;
    }

    void setCashTotal(Integer cashTotal) {
        this.cashTotal = cashTotal;
    }

    void setCheckTotal(Integer checkTotal) {
        this.checkTotal = checkTotal;
    }
}
