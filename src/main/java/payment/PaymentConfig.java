/*
 * Supplies the text labels, integer codes and formatters that PaymentApiWrapper exposes. The
 * format methods take varargs, and the wrapper passes them a label and a value; implementations
 * decide how these are combined.
 */
package payment;

public interface PaymentConfig {

  String getAddress();

  int getCashLimit();

  String getPositiveLabel();

  String getNegativeLabel();

  String getCashLabel();

  String getCheckLabel();

  String getCardLabel();

  String getCustomerCardLabel();

  int getDefaultColor();

  int getPosColor();

  int getUploadColor();

  int getStatusColor();

  int getDaldenorColor();

  String getName();

  String getPhone();

  String getSerial();

  String getReceiptFooter();

  String getTitle();

  String formatName(Object... args);

  String formatLabel(Object... args);

  String formatPositiveAmount(Object... args);

  String formatNegativeAmount(Object... args);

  String formatAmount(Object... args);
}
