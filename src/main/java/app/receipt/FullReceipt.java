/*
 * Combines every receipt view. getSlotCount and getCode are declared alike in two parents, so one
 * implementation satisfies both.
 */
package app.receipt;

import common.ResultTag;

public interface FullReceipt extends ResultTag, ReceiptDetails, CurrencyReceipt, PaidReceipt, TransferReceipt {
}
