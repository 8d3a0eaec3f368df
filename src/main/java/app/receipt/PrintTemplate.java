/*
 * Read-only text parts of a printed template: heading, footer, logo text and legal note.
 */
package app.receipt;

public interface PrintTemplate {

  String getHeading();
  String getFooterText();
  String getLogoText();
  String getLegalNote();
}
