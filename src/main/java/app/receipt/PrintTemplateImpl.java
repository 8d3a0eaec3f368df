package app.receipt;

import common.ResultTag;

/**
 * No constructor or setter is shown, so every getter returns null.
 */
public class PrintTemplateImpl implements ResultTag, PrintTemplate {

  private String heading;
  private String footerText;
  private String legalNote;
  private String logoText;


  @Override
  public Long getId() {
    return null;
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
