package cash.transfer;

import app.receipt.ReceiptMetadata;
import app.receipt.TransferReceipt;

import pos.payment.result.PaymentResult;

/**
 * Interface communication with daldeNor service.
 */
public interface InvoiceService {

    /**
     * @return true if this service is available.
     */
    boolean isAvailable();

    /**
     * @param transfer generated invoice data.
     * @return invoice meta data returned from daldeNor.
     */
    PaymentResult<ReceiptMetadata> sendInvoice(TransferReceipt transfer);

    /**
     * Fetches last invoice data from daldeNor.
     * @param lastTransfer request data.
     * @return invoice meta data returned from daldeNor.
     */
    PaymentResult<ReceiptMetadata> fetchInvoice(TransferReceipt lastTransfer);

}
