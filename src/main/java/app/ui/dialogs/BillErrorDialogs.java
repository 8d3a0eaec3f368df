package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;

import emulator.EmulatorPrintResultFragment;

import layoutids.StringIds;

import layoutids.ViewIds;

import payment.status.ReportFormatter;

import pos.payment.result.PaymentResult;

import sk.belvifen.daldenor.architecture.entity.TransferType;

import app.transferform.TransferFormFragmentArgs;

import fiscal.receipt.TextFormatter;

/**
 * Chooses and shows the dialog that fits a failed payment result, based on its error code and on
 * which callbacks the caller supplied.
 */
public class BillErrorDialogs {
    private final ReportFormatter messages;

    /**
     * The formatter argument is accepted but not kept.
     */
    public BillErrorDialogs(TextFormatter formatter, ReportFormatter messages) {
        this.messages = messages;
    }

    /**
     * With no navigation controller nothing happens, because there is no screen to navigate from.
     */
    private void openDepositScreen(NavController navController) {
        if (navController != null) {
            Bundle args = new TransferFormFragmentArgs.Builder()
                    .setTransferType(TransferType.DEPOSIT)
                    .build()
                    .toBundle();
            navController.navigate(ViewIds.transferFormFragment, args);
        }
    }

    private void onOpenDepositClicked(NavController navController, DialogInterface dialog, int which) {
        openDepositScreen(navController);
    }

    /**
     * Cancel does not abort at once; it opens a second confirmation dialog, and the positive
     * button runs the callback given first.
     */
    private void onRetryDialogClick(
            final n.a_2<Void, Void> removePendingCallback,
            Context context,
            final n.a_2<Void, Void> retryCallback,
            final n.a_2<Void, Void> cancelCallback,
            String errorMessage,
            DialogInterface dialog,
            int which
    ) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                showConfirmDialog(context, retryCallback, cancelCallback, errorMessage);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (removePendingCallback != null) {
                    removePendingCallback.a(null);
                }
                break;
        }
    }

    /**
     * Either callback may be null, in which case that button just closes the dialog.
     */
    private static void onConfirmDialogClick(n.a_2<Void, Void> action, n.a_2<Void, Void> cancelCallback, DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                if (cancelCallback != null) {
                    cancelCallback.a(null);
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (action != null) {
                    action.a(null);
                }
                break;
        }
    }

    /**
     * Same button handling as the retry dialog: cancel leads to a confirmation, the positive
     * button runs the deposit callback.
     */
    private void onDepositDialogClick(
            n.a_2<Void, Void> removePendingCallback,
            Context context,
            n.a_2<Void, Void> retryCallback,
            n.a_2<Void, Void> cancelCallback,
            String errorMessage,
            DialogInterface dialog,
            int which
    ) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                showConfirmDialog(context, retryCallback, cancelCallback, errorMessage);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (removePendingCallback != null) {
                    removePendingCallback.a(null);
                }
                break;
        }
    }

    private void showSimpleError(Context context, String title, String errorMessage) {
        new k3.b_2(context)
                .s(title)
                .h(errorMessage)
                .n(android.R.string.ok, null)
                .u();
    }

    private void showRetryDialog(
            Context context,
            n.a_2<Void, Void> removePendingCallback,
            n.a_2<Void, Void> retryCallback,
            n.a_2<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener retryDialogClickListener = (dialog, which) ->
                onRetryDialogClick(removePendingCallback, context, retryCallback, cancelCallback, errorMessage, dialog, which);

        // Not cancelable, so the user has to pick one of the two buttons.
        new k3.b_2(context)
                .s(context.getString(StringIds.dialogErrorTitle))
                .h(errorMessage + '\n' + context.getString(StringIds.messageRetryHint))
                .o(context.getString(StringIds.buttonTryAgain), retryDialogClickListener)
                .k(context.getString(StringIds.buttonCancel), retryDialogClickListener)
                .z(false)
                .u();
    }

    private void showConfirmDialog(
            Context context,
            n.a_2<Void, Void> retryCallback,
            n.a_2<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener confirmDialogClickListener = (dialog, which) ->
                onConfirmDialogClick(retryCallback, cancelCallback, dialog, which);

        new k3.b_2(context)
                .s(context.getString(StringIds.dialogErrorTitle))
                .h(errorMessage + '\n' + context.getString(StringIds.messageConfirmHint))
                .o(context.getString(StringIds.buttonTryAgain), confirmDialogClickListener)
                .k(context.getString(StringIds.buttonCancel), confirmDialogClickListener)
                .z(false)
                .u();
    }

    /**
     * Argument order matters: the second parameter becomes the confirmation action and the third
     * runs on the positive button.
     */
    private void showDepositDialog(
            Context context,
            n.a_2<Void, Void> callback,
            n.a_2<Void, Void> depositCallback,
            n.a_2<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener depositDialogClickListener = (dialog, which) ->
                onDepositDialogClick(depositCallback, context, callback, cancelCallback, errorMessage, dialog, which);

        new k3.b_2(context)
                .s(context.getString(StringIds.dialogPaperOutTitle))
                .h(errorMessage)
                .o(context.getString(StringIds.buttonPaperOutConfirm), depositDialogClickListener)
                .k(context.getString(StringIds.buttonPaperOutCancel), depositDialogClickListener)
                .z(false)
                .u();
    }

    public <T> void showErrorDialog(
            Context context,
            androidx.fragment.app.m_2 fm,
            NavController navController,
            PaymentResult<T> result,
            DialogInterface.OnClickListener onManualPrintClickListener,
            DialogInterface.OnClickListener onEmulatorPrintClickListener,
            n.a_2<Void, Void> callbackOnRetry,
            n.a_2<Void, Void> confirmCallback,
            n.a_2<Void, Void> confirmDepositCallback,
            n.a_2<Void, Void> abortCallback
    ) {
        // Successful results and results without a message show nothing.
        if (result.isSuccessful()) {
            return;
        }

        String errorMessage = messages.formatResult(result);
        if (errorMessage == null) {
            return;
        }

        String title = messages.formatError(result);
        switch (result.getErrorCode()) {
            // An already handled bill needs no dialog at all.
            case DATASNAP_BILL_ALREADY_HANDLED:
                return;

            // Each case below shows its dialog only when its handler is available; if not, it
            // falls through to the next case, and the chain ends with a plain error dialog.
            case DALDENOR_PRINTER_ERROR:
                if (onEmulatorPrintClickListener != null) {
                    new k3.b_2(context)
                            .s(context.getString(StringIds.dialogPrinterErrorTitle))
                            .h(errorMessage)
                            .o(context.getString(StringIds.buttonEmulatorPrint), onEmulatorPrintClickListener)
                            .j(android.R.string.cancel, null)
                            .u();
                    break;
                }
                // fall through to next case

            case NON_PROCESSED_PAYMENT_PENDING:
                if (onManualPrintClickListener != null) {
                    new k3.b_2(context)
                            .s(context.getString(StringIds.dialogManualPrintTitle))
                            .h(errorMessage)
                            .o(context.getString(StringIds.buttonManualPrintConfirm), onManualPrintClickListener)
                            .k(context.getString(StringIds.buttonManualPrintCancel), onManualPrintClickListener)
                            .u();
                    break;
                }
                // fall through to next case

            case DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR:
                if (navController != null) {
                    // Show dialog with options:
                    //  - go to deposit
                    //  - cancel
                    new k3.b_2(context)
                            .s(context.getString(StringIds.dialogDepositRequiredTitle))
                            .h(errorMessage)
                            .o(context.getString(StringIds.buttonOpenDeposit), (dialog, which) -> onOpenDepositClicked(navController, dialog, which))
                            .k(context.getString(StringIds.buttonDepositCancel), null)
                            .u();
                    break;
                }
                // fall through to next case

            case DALDENOR_UPLOAD_UNCONFIRMED:
                // If no retry callback is given here, no dialog is shown at all, even for codes
                // that fell through to this case.
                if (callbackOnRetry != null) {
                    showRetryDialog(context, callbackOnRetry, confirmCallback, abortCallback, errorMessage);
                }
                break;

            case DALDENOR_COMMUNICATION_ERROR:
            case DALDENOR_COMMUNICATION_INTERRUPTED:
            case DALDENOR_CONNECTION_TIMEOUT:
                if (confirmCallback != null || abortCallback != null) {
                    showConfirmDialog(context, confirmCallback, abortCallback, errorMessage);
                    break;
                }
                // fall through to next case

            case DALDENOR_PAPER_OUT:
                if (abortCallback != null || confirmDepositCallback != null) {
                    // confirmCallback fills the confirmation role of the deposit dialog, and
                    // confirmDepositCallback runs on its positive button.
                    showDepositDialog(context, confirmCallback, confirmDepositCallback, abortCallback, errorMessage);
                    break;
                }
                showSimpleError(context, title, errorMessage);
                break;

            default:
                showSimpleError(context, title, errorMessage);
        }
    }

    /**
     * Same dialogs, but with no navigation controller the deposit shortcut is skipped and that
     * case falls through.
     */
    public <T> void showErrorWithoutNavigation(
            Context context,
            androidx.fragment.app.m_2 fm,
            PaymentResult<T> result,
            DialogInterface.OnClickListener onManualPrintClickListener,
            DialogInterface.OnClickListener onEmulatorPrintClickListener,
            n.a_2<Void, Void> callbackOnRetry,
            n.a_2<Void, Void> confirmCallback,
            n.a_2<Void, Void> confirmDepositCallback,
            n.a_2<Void, Void> abortCallback
    ) {
        showErrorDialog(context, fm, null, result,
                onManualPrintClickListener, onEmulatorPrintClickListener,
                callbackOnRetry, confirmCallback, confirmDepositCallback, abortCallback);
    }

    public void showPrintResult(String text, androidx.fragment.app.m_2 fm) {
        new EmulatorPrintResultFragment(text)
                .j2(fm, "EmulatorPrintResultFragment");
    }
}
