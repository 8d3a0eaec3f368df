/*
 * Immutable holder of five sums, each returned unchanged by its getter; the class computes nothing
 * from them and checks no sign or range.
 */
package app.receipt;

/**
 * The day's sums from the back office: cash, bank card, check and customer card balances, and the
 * cash preset for the next day.
 */
public class DailyBalance {
    private final double first;
    private final double second;
    private final double third;
    private final double fourth;
    private final double last;

    /**
     * Arguments are tied to getters by position only, first to getFirst through fifth to getLast,
     * so callers must pass them in the documented order.
     */
    public DailyBalance(double first, double second, double third, double fourth, double last) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.last = last;
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

    public double getThird() {
        return third;
    }

    public double getFourth() {
        return fourth;
    }

    public double getLast() {
        return last;
    }
}
