/*
 * Holds two nullable Integers, both null at first, that PaymentController compares against and
 * replaces.
 */
package app.session2;

class CachedValues {
    private Integer first;
    private Integer second;

    Integer getFirst() {
        return first;
    }

    Integer getSecond() {
        return second;
    }

    void setFirst(Integer first) {
        this.first = first;
    }

    void setSecond(Integer second) {
        this.second = second;
    }
}
