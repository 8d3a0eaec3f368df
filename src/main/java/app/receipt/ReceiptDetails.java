/*
 * Common getters shared by the currency, paid and transfer receipts. AbstractReceipt implements
 * each of them from stored fields, and getId comes from ResultTag.
 */
package app.receipt;

import common.ResultTag;
import java.util.Date;

public interface ReceiptDetails extends ResultTag {
    String getSubtitle();

    double getGrossAmount();

    String getTitle();

    double getRounding();

    double getNetAmount();

    String getLabel();

    double getTax();

    Date getIssuedDate();

    int getQuantity();

    int getPageCount();

    double getVat();

    long getSequence();

    double getDiscount();
}
