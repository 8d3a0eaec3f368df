/*
 * String resource ids for the fiscal flow's buttons, dialogs and errors. The fields hold ids, not
 * text, so getString looks up the shown text in the device's locale when it is displayed. The
 * error names are grouped by source: Daldenor, Datasnap, POS, or the app itself.
 */
package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's string resources.
 */
public final class StringIds {
    /**
     * Button captions. The manual-print and paper-out dialogs each have their own confirm and
     * cancel ids, so the two buttons of each dialog can be worded separately.
     */
    public static final int buttonCancel = R.string.daldenor_button_cancel;
    public static final int buttonDepositCancel = R.string.daldenor_button_deposit_cancel;
    public static final int buttonEmulatorPrint = R.string.daldenor_button_emulator_print;
    public static final int buttonManualPrintCancel = R.string.daldenor_button_manual_print_cancel;
    public static final int buttonManualPrintConfirm = R.string.daldenor_button_manual_print_confirm;
    public static final int buttonOpenDeposit = R.string.daldenor_button_open_deposit;
    public static final int buttonPaperOutCancel = R.string.daldenor_button_paper_out_cancel;
    public static final int buttonPaperOutConfirm = R.string.daldenor_button_paper_out_confirm;
    public static final int buttonTryAgain = R.string.daldenor_button_try_again;
    /**
     * Dialog titles, one for each kind of dialog. The matching message text comes from the error
     * ids below.
     */
    public static final int dialogDepositRequiredTitle = R.string.daldenor_dialog_deposit_required_title;
    public static final int dialogErrorTitle = R.string.daldenor_dialog_error_title;
    public static final int dialogManualPrintTitle = R.string.daldenor_dialog_manual_print_title;
    public static final int dialogPaperOutTitle = R.string.daldenor_dialog_paper_out_title;
    public static final int dialogPrinterErrorTitle = R.string.daldenor_dialog_printer_error_title;
    /**
     * Daldenor errors keep connection and timeout apart from communication and interrupted
     * communication. The shown text can then tell a call that never connected from one that broke
     * off.
     */
    public static final int errorDaldenorCommunication = R.string.daldenor_error_daldenor_communication;
    public static final int errorDaldenorCommunicationInterrupted = R.string.daldenor_error_daldenor_communication_interrupted;
    public static final int errorDaldenorConnection = R.string.daldenor_error_daldenor_connection;
    public static final int errorDaldenorConnectionTimeout = R.string.daldenor_error_daldenor_connection_timeout;
    public static final int errorDaldenorPaperOut = R.string.daldenor_error_daldenor_paper_out;
    public static final int errorDaldenorPrinter = R.string.daldenor_error_daldenor_printer;
    public static final int errorDaldenorUploadUnconfirmed = R.string.daldenor_error_daldenor_upload_unconfirmed;
    /**
     * Datasnap errors use the same split between connection and communication failures, plus one
     * text for a bill already handled.
     */
    public static final int errorDatasnapBillAlreadyHandled = R.string.daldenor_error_datasnap_bill_already_handled;
    public static final int errorDatasnapCommunication = R.string.daldenor_error_datasnap_communication;
    public static final int errorDatasnapCommunicationInterrupted = R.string.daldenor_error_datasnap_communication_interrupted;
    public static final int errorDatasnapConnection = R.string.daldenor_error_datasnap_connection;
    /**
     * App-side errors that belong to no device or server: generic, internal, network call, and
     * pending unprocessed bills or payments.
     */
    public static final int errorGeneric = R.string.daldenor_error_generic;
    public static final int errorInternal = R.string.daldenor_error_internal;
    public static final int errorNetworkCall = R.string.daldenor_error_network_call;
    public static final int errorNonProcessedBillPending = R.string.daldenor_error_non_processed_bill_pending;
    public static final int errorNonProcessedPaymentPending = R.string.daldenor_error_non_processed_payment_pending;
    /**
     * POS errors add busy and cancelled payment cases to the connection and communication split.
     */
    public static final int errorPosCommunication = R.string.daldenor_error_pos_communication;
    public static final int errorPosCommunicationInterrupted = R.string.daldenor_error_pos_communication_interrupted;
    public static final int errorPosConnection = R.string.daldenor_error_pos_connection;
    public static final int errorPosConnectionTimeout = R.string.daldenor_error_pos_connection_timeout;
    public static final int errorPosPaymentBusy = R.string.daldenor_error_pos_payment_busy;
    public static final int errorPosPaymentCancelled = R.string.daldenor_error_pos_payment_cancelled;
    /**
     * Hint texts: one asks the user to retry, the other asks the user to confirm.
     */
    public static final int messageConfirmHint = R.string.daldenor_message_confirm_hint;
    public static final int messageRetryHint = R.string.daldenor_message_retry_hint;
    /**
     * Titles that name the error source, one for each error group above.
     */
    public static final int titleAppError = R.string.daldenor_title_app_error;
    public static final int titleDaldenorError = R.string.daldenor_title_daldenor_error;
    public static final int titleDatasnapError = R.string.daldenor_title_datasnap_error;
    public static final int titleError = R.string.daldenor_title_error;
    public static final int titlePosError = R.string.daldenor_title_pos_error;
    /**
     * Input check errors: empty, not a number, and over the limit.
     */
    public static final int ERROR_EMPTY = R.string.daldenor_error_empty;
    public static final int ERROR_NOT_NUMERIC = R.string.daldenor_error_not_numeric;
    public static final int ERROR_EXCEEDS_LIMIT = R.string.daldenor_error_exceeds_limit;
    /**
     * Texts for the loading and confirmation prompts.
     */
    public static final int loadingMessage = R.string.daldenor_loading_message;
    public static final int confirmTitle = R.string.daldenor_confirm_title;
    public static final int confirmMessage = R.string.daldenor_confirm_message;
    /**
     * Titles of the integer and text input dialogs.
     */
    public static final int intInputTitle = R.string.daldenor_int_input_title;
    public static final int textInputTitle = R.string.daldenor_text_input_title;
    public static final int labelText = R.string.daldenor_label_text;
    public static final int titleWithdrawal = R.string.daldenor_title_withdrawal;
    public static final int titleDefault = R.string.daldenor_title_default;
}
