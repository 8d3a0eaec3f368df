/*
 * Print settings expressed as two flags.
 */
package app.receipt;

public enum PrintMode {
  /**
   * Only three combinations exist. Double printing is set only together with enabled, so
   * isDoublePrint returning true means isEnabled is true as well.
   */
  DISABLED(false, false),
  ENABLED_SINGLE_PRINT(true, false),
  ENABLED_DOUBLE_PRINT(true, true),
  ;

  private final boolean enabled;
  private final boolean doublePrint;

  private PrintMode(boolean enabled, boolean doublePrint) {
    this.enabled = enabled;
    this.doublePrint = doublePrint;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isDoublePrint() {
    return doublePrint;
  }
}
