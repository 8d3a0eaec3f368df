/*
 * Immutable pair of carried-over sums, set once by the constructor; both doubles are returned as
 * given, without rounding or checks.
 */
package app.receipt;

/**
 * The cash and checks carried over from the previous day, as the back office's info reports them.
 */
public class InfoSummary {
    private final double carriedCash;
    private final double carriedChecks;

    public InfoSummary(double carriedCash, double carriedChecks) {
        this.carriedCash = carriedCash;
        this.carriedChecks = carriedChecks;
    }

    public double getCarriedCash() {
        return carriedCash;
    }

    public double getCarriedChecks() {
        return carriedChecks;
    }
}
