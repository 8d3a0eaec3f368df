package app.ui.dialogs;

import android.content.res.Resources;

import layoutids.StringIds;

import payment.status.ReportFormatter;

import pos.payment.result.PaymentResult;

public class ErrorMessageResolver implements ReportFormatter {

    private final Resources resources;

    public ErrorMessageResolver(Resources resources) {
        this.resources = resources;
    }

    /**
     * Every failure yields a message; codes not listed get the generic text.
     */
    private <T> String resolveMessage(Resources resources, PaymentResult<T> result) {
        if (result.isSuccess()) {
            return null;
        }

        switch (result.getErrorCode()) {
            case NETWORK_CALL_ERROR:
                return resources.getString(StringIds.errorNetworkCall);
            case INTERNAL_ERROR:
                return resources.getString(StringIds.errorInternal);
            case NON_PROCESSED_PAYMENT_PENDING:
                // The detail is appended straight after the text, with no separator added here.
                return resources.getString(StringIds.errorNonProcessedPaymentPending) + result.getMessage();
            case NON_PROCESSED_BILL_PENDING:
                return resources.getString(StringIds.errorNonProcessedBillPending);

            case DALDENOR_PRINTER_ERROR:
                return resources.getString(StringIds.errorDaldenorPrinter);
            case DALDENOR_COMMUNICATION_INTERRUPTED:
                return resources.getString(StringIds.errorDaldenorCommunicationInterrupted);
            case DALDENOR_PAPER_OUT:
                return resources.getString(StringIds.errorDaldenorPaperOut);
            case DALDENOR_COMMUNICATION_ERROR:
                return resources.getString(StringIds.errorDaldenorCommunication, result.getMessage());
            case DALDENOR_CONNECTION_TIMEOUT:
                return resources.getString(StringIds.errorDaldenorConnectionTimeout);
            case DALDENOR_UPLOAD_UNCONFIRMED:
                return resources.getString(StringIds.errorDaldenorUploadUnconfirmed);
            case DALDENOR_CONNECTION_ERROR:
                return resources.getString(StringIds.errorDaldenorConnection);

            case POS_PAYMENT_BUSY:
                return resources.getString(StringIds.errorPosPaymentBusy);
            case POS_PAYMENT_CANCELLED:
                return resources.getString(StringIds.errorPosPaymentCancelled);
            case POS_CONNECTION_TIMEOUT:
                return resources.getString(StringIds.errorPosConnectionTimeout);
            case POS_CONNECTION_ERROR:
                return resources.getString(StringIds.errorPosConnection);
            case POS_COMMUNICATION_INTERRUPTED:
                return resources.getString(StringIds.errorPosCommunicationInterrupted);
            case POS_COMMUNICATION_ERROR:
                return resources.getString(StringIds.errorPosCommunication, result.getMessage());

            case DATASNAP_COMMUNICATION_INTERRUPTED:
                return resources.getString(StringIds.errorDatasnapCommunicationInterrupted);
            // Initial deposit required deliberately shares the communication error text, filled in
            // with the detail.
            case DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR:
            case DATASNAP_COMMUNICATION_ERROR:
                return resources.getString(StringIds.errorDatasnapCommunication, result.getMessage());
            case DATASNAP_CONNECTION_ERROR:
                return resources.getString(StringIds.errorDatasnapConnection);
            case DATASNAP_BILL_ALREADY_HANDLED:
                return resources.getString(StringIds.errorDatasnapBillAlreadyHandled);

            default:
                return resources.getString(StringIds.errorGeneric);
        }
    }

    /**
     * Titles group the error codes by origin: app, daldeNor, POS or DataSnap; other codes keep the
     * generic error title.
     */
    private <T> String resolveTitle(Resources resources, PaymentResult<T> result) {
        if (result.isSuccess()) {
            return null;
        }

        int action = StringIds.titleError;
        switch (result.getErrorCode()) {
            case INTERNAL_ERROR:
            case NETWORK_CALL_ERROR:
            case NON_PROCESSED_PAYMENT_PENDING:
            case NON_PROCESSED_BILL_PENDING:
                action = StringIds.titleAppError;
                break;

            case DALDENOR_PRINTER_ERROR:
            case DALDENOR_COMMUNICATION_ERROR:
            case DALDENOR_COMMUNICATION_INTERRUPTED:
            case DALDENOR_PAPER_OUT:
            case DALDENOR_CONNECTION_TIMEOUT:
            case DALDENOR_UPLOAD_UNCONFIRMED:
            case DALDENOR_CONNECTION_ERROR:
                action = StringIds.titleDaldenorError;
                break;

            case POS_PAYMENT_BUSY:
            case POS_PAYMENT_CANCELLED:
            case POS_CONNECTION_TIMEOUT:
            case POS_CONNECTION_ERROR:
            case POS_COMMUNICATION_INTERRUPTED:
            case POS_COMMUNICATION_ERROR:
                action = StringIds.titlePosError;
                break;

            case DATASNAP_COMMUNICATION_INTERRUPTED:
            case DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR:
            case DATASNAP_COMMUNICATION_ERROR:
            case DATASNAP_CONNECTION_ERROR:
            case DATASNAP_BILL_ALREADY_HANDLED:
                action = StringIds.titleDatasnapError;
                break;
        }

        return resources.getString(action);
    }

    @Override
    public <T> String formatResult(PaymentResult<T> result) {
        return resolveMessage(resources, result);
    }

    @Override
    public <T> String formatError(PaymentResult<T> result) {
        return resolveTitle(resources, result);
    }
}
