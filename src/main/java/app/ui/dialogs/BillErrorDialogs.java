package app.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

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
            final Function<Void, Void> removePendingCallback,
            Context context,
            final Function<Void, Void> retryCallback,
            final Function<Void, Void> cancelCallback,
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
                    removePendingCallback.apply(null);
                }
                break;
        }
    }

    /**
     * Either callback may be null, in which case that button just closes the dialog.
     */
    private static void onConfirmDialogClick(Function<Void, Void> action, Function<Void, Void> cancelCallback, DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                if (cancelCallback != null) {
                    cancelCallback.apply(null);
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (action != null) {
                    action.apply(null);
                }
                break;
        }
    }

    /**
     * Same button handling as the retry dialog: cancel leads to a confirmation, the positive
     * button runs the deposit callback.
     */
    private void onDepositDialogClick(
            Function<Void, Void> removePendingCallback,
            Context context,
            Function<Void, Void> retryCallback,
            Function<Void, Void> cancelCallback,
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
                    removePendingCallback.apply(null);
                }
                break;
        }
    }

    private void showSimpleError(Context context, String title, String errorMessage) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void showRetryDialog(
            Context context,
            Function<Void, Void> removePendingCallback,
            Function<Void, Void> retryCallback,
            Function<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener retryDialogClickListener = (dialog, which) ->
                onRetryDialogClick(removePendingCallback, context, retryCallback, cancelCallback, errorMessage, dialog, which);

        // Not cancelable, so the user has to pick one of the two buttons.
        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(StringIds.dialogErrorTitle))
                .setMessage(errorMessage + '\n' + context.getString(StringIds.messageRetryHint))
                .setPositiveButton(context.getString(StringIds.buttonTryAgain), retryDialogClickListener)
                .setNegativeButton(context.getString(StringIds.buttonCancel), retryDialogClickListener)
                .setCancelable(false)
                .show();
    }

    private void showConfirmDialog(
            Context context,
            Function<Void, Void> retryCallback,
            Function<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener confirmDialogClickListener = (dialog, which) ->
                onConfirmDialogClick(retryCallback, cancelCallback, dialog, which);

        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(StringIds.dialogErrorTitle))
                .setMessage(errorMessage + '\n' + context.getString(StringIds.messageConfirmHint))
                .setPositiveButton(context.getString(StringIds.buttonTryAgain), confirmDialogClickListener)
                .setNegativeButton(context.getString(StringIds.buttonCancel), confirmDialogClickListener)
                .setCancelable(false)
                .show();
    }

    /**
     * Argument order matters: the second parameter becomes the confirmation action and the third
     * runs on the positive button.
     */
    private void showDepositDialog(
            Context context,
            Function<Void, Void> callback,
            Function<Void, Void> depositCallback,
            Function<Void, Void> cancelCallback,
            String errorMessage
    ) {
        DialogInterface.OnClickListener depositDialogClickListener = (dialog, which) ->
                onDepositDialogClick(depositCallback, context, callback, cancelCallback, errorMessage, dialog, which);

        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(StringIds.dialogPaperOutTitle))
                .setMessage(errorMessage)
                .setPositiveButton(context.getString(StringIds.buttonPaperOutConfirm), depositDialogClickListener)
                .setNegativeButton(context.getString(StringIds.buttonPaperOutCancel), depositDialogClickListener)
                .setCancelable(false)
                .show();
    }

    public <T> void showErrorDialog(
            Context context,
            FragmentManager fm,
            NavController navController,
            PaymentResult<T> result,
            DialogInterface.OnClickListener onManualPrintClickListener,
            DialogInterface.OnClickListener onEmulatorPrintClickListener,
            Function<Void, Void> callbackOnRetry,
            Function<Void, Void> confirmCallback,
            Function<Void, Void> confirmDepositCallback,
            Function<Void, Void> abortCallback
    ) {
        // Successful results and results without a message show nothing.
        if (result.isSuccess()) {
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
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(context.getString(StringIds.dialogPrinterErrorTitle))
                            .setMessage(errorMessage)
                            .setPositiveButton(context.getString(StringIds.buttonEmulatorPrint), onEmulatorPrintClickListener)
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                    break;
                }
                // fall through to next case

            case NON_PROCESSED_PAYMENT_PENDING:
                if (onManualPrintClickListener != null) {
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(context.getString(StringIds.dialogManualPrintTitle))
                            .setMessage(errorMessage)
                            .setPositiveButton(context.getString(StringIds.buttonManualPrintConfirm), onManualPrintClickListener)
                            .setNegativeButton(context.getString(StringIds.buttonManualPrintCancel), onManualPrintClickListener)
                            .show();
                    break;
                }
                // fall through to next case

            case DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR:
                if (navController != null) {
                    // Show dialog with options:
                    //  - go to deposit
                    //  - cancel
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(context.getString(StringIds.dialogDepositRequiredTitle))
                            .setMessage(errorMessage)
                            .setPositiveButton(context.getString(StringIds.buttonOpenDeposit), (dialog, which) -> onOpenDepositClicked(navController, dialog, which))
                            .setNegativeButton(context.getString(StringIds.buttonDepositCancel), null)
                            .show();
                    break;
                }
                // fall through to next case

            case DALDENOR_UPLOAD_UNCONFIRMED:
                // If no retry callback is given here, a plain error dialog is shown instead, also
                // for codes that fell through to this case.
                if (callbackOnRetry != null) {
                    showRetryDialog(context, callbackOnRetry, confirmCallback, abortCallback, errorMessage);
                } else {
                    showSimpleError(context, title, errorMessage);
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
            FragmentManager fm,
            PaymentResult<T> result,
            DialogInterface.OnClickListener onManualPrintClickListener,
            DialogInterface.OnClickListener onEmulatorPrintClickListener,
            Function<Void, Void> callbackOnRetry,
            Function<Void, Void> confirmCallback,
            Function<Void, Void> confirmDepositCallback,
            Function<Void, Void> abortCallback
    ) {
        showErrorDialog(context, fm, null, result,
                onManualPrintClickListener, onEmulatorPrintClickListener,
                callbackOnRetry, confirmCallback, confirmDepositCallback, abortCallback);
    }

    public void showPrintResult(String text, FragmentManager fm) {
        new EmulatorPrintResultFragment(text)
                .show(fm, "EmulatorPrintResultFragment");
    }
}
