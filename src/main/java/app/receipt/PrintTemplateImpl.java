/*
 * Stores the four template texts together with an id and serves them through PrintTemplate and
 * ResultTag.
 */
package app.receipt;

import common.ResultTag;

/**
 * A row of a template list (a bill of the bill payment screen) under its id.
 */
public class PrintTemplateImpl implements ResultTag, PrintTemplate {

  private String heading;
  private String footerText;
  private String legalNote;
  private String logoText;
  /**
   * A boxed Long, so getId returns null if null was passed in.
   */
  private Long id;

  /**
   * Takes id, heading, logoText, footerText and legalNote in that order, which differs from the
   * field order. All four texts are Strings, so a swap between them compiles without warning.
   */
  public PrintTemplateImpl(Long id, String heading, String logoText, String footerText, String legalNote) {
    this.id = id;
    this.heading = heading;
    this.logoText = logoText;
    this.footerText = footerText;
    this.legalNote = legalNote;
  }

  @Override
  public Long getId() {
    return id;
  }


  @Override
  public String getHeading() {
    return this.heading;
  }

  @Override
  public String getFooterText() {
    return this.footerText;
  }

  @Override
  public String getLogoText() {
    return logoText;
  }

  @Override
  public String getLegalNote() {
    return this.legalNote;
  }
}
