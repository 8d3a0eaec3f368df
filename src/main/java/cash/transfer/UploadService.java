package cash.transfer;

import app.receipt.TransferReceipt;

import pos.payment.result.PaymentResult;

/**
 * Uploads transfer receipts.
 */
public interface UploadService {

  /**
   * Uploads invoice.
   * @param transfer selected invoice.
   * @return success or error on upload issue.
   */
  PaymentResult<Void> upload(TransferReceipt transfer);
}
