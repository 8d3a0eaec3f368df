/*
 * Lists three balance modes, each with a goods flag and a packages flag; no mode sets both.
 */
package daldenor.core;

public enum BalanceMode {
    BALANCE(false, false),
    BALANCE_WITH_PACKAGES(false, true),
    BALANCE_WITH_GOODS(true, false);

    public final boolean goods;
    public final boolean packages;

    BalanceMode(boolean goods, boolean packages) {
        this.goods = goods;
        this.packages = packages;
    }
}
