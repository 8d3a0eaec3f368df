/*
 * Report types, each paired with a fixed code string read through getCode.
 */
package app.receipt;

public enum ReportType {
  DAILY("Z"),
  DAILY_OVERVIEW("X"),
  INTERVAL("I"),
  GOODS("TOVAROVA"),
  GOODS_PACKAGES("TOVAROVAOBALY"),
  ;

  private final String code;

  private ReportType(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
