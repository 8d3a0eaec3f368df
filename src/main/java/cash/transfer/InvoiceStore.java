package cash.transfer;

import app.receipt.ReceiptMetadata;
import app.receipt.TransferReceipt;

/**
 * Interface for persisting invoices.
 */
public interface InvoiceStore {

  /**
   * @param transfer generated transfer.
   * @param metadata invoice meta data.
   * @param entityExternalId  unique db entity id.
   * @param posOrderId operation order id.
   * @return invoice internal id in invoice store database. 
   */
  long saveInvoice(TransferReceipt transfer, ReceiptMetadata metadata, int entityExternalId, int posOrderId);

  /**
   * @param orderId invoice order id.
   * @return true if invoice with this id exists.
   */
  boolean hasInvoice(long orderId);

  /**
   * @param orderId order id.
   * @return null if invoice with this id does not exists.
   */
  TransferReceipt loadInvoice(long orderId);
}
