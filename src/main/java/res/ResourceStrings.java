/*
 * Implements PaymentConfig over one Resources object. The String getters look their text up on
 * every call, so they follow the current configuration; the int getters return resource ids
 * without looking anything up, leaving the caller to resolve them; the format methods hand their
 * arguments to the resource's pattern.
 */
package res;

import android.content.res.Resources;

import payment.PaymentConfig;
import sk.belvifen.casnik.R;

/**
 * The fiscal module's printed titles, labels and row formats, and the loading messages of each
 * step (the int getters), from the app's resources.
 */
public class ResourceStrings implements PaymentConfig {

    private final Resources resources;

    public ResourceStrings(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getAddress() {
        // getString throws Resources.NotFoundException if the id is missing from the resources in
        // use.
        return resources.getString(R.string.daldenor_cfg_address);
    }

    @Override
    public int getCashLimit() {
        // Only the id of the download loading message is returned; no text is read here.
        return R.string.daldenor_loading_download;
    }

    @Override
    public String getPositiveLabel() {
        return resources.getString(R.string.daldenor_cfg_positive);
    }

    @Override
    public String getNegativeLabel() {
        return resources.getString(R.string.daldenor_cfg_negative);
    }

    @Override
    public String getCashLabel() {
        return resources.getString(R.string.daldenor_cfg_cash);
    }

    @Override
    public String getCheckLabel() {
        return resources.getString(R.string.daldenor_cfg_check);
    }

    @Override
    public String getCardLabel() {
        return resources.getString(R.string.daldenor_cfg_card);
    }

    @Override
    public String getCustomerCardLabel() {
        return resources.getString(R.string.daldenor_cfg_customer_card);
    }

    @Override
    public int getDefaultColor() {
        // Like getCashLimit, this and the four getters after it hand back a loading message id,
        // each for a different step.
        return R.string.daldenor_loading_default;
    }

    @Override
    public int getPosColor() {
        return R.string.daldenor_loading_pos;
    }

    @Override
    public int getUploadColor() {
        return R.string.daldenor_loading_upload;
    }

    @Override
    public int getStatusColor() {
        return R.string.daldenor_loading_status;
    }

    @Override
    public int getDaldenorColor() {
        return R.string.daldenor_loading_daldenor;
    }

    @Override
    public String getName() {
        return resources.getString(R.string.daldenor_cfg_name);
    }

    @Override
    public String getPhone() {
        return resources.getString(R.string.daldenor_cfg_phone);
    }

    @Override
    public String getSerial() {
        return resources.getString(R.string.daldenor_cfg_serial);
    }

    @Override
    public String getReceiptFooter() {
        return resources.getString(R.string.daldenor_cfg_receipt_footer);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.daldenor_cfg_title);
    }

    @Override
    public String formatName(Object... args) {
        // getString with arguments formats the text like String.format in the current locale, so
        // too few arguments for the pattern's placeholders throw and extra ones are ignored.
        return resources.getString(R.string.daldenor_cfg_format_name, args);
    }

    @Override
    public String formatLabel(Object... args) {
        return resources.getString(R.string.daldenor_cfg_format_label, args);
    }

    @Override
    public String formatPositiveAmount(Object... args) {
        return resources.getString(R.string.daldenor_cfg_format_positive, args);
    }

    @Override
    public String formatNegativeAmount(Object... args) {
        return resources.getString(R.string.daldenor_cfg_format_negative, args);
    }

    @Override
    public String formatAmount(Object... args) {
        // Every format method passes args untouched; numbers are formatted only as the pattern's
        // placeholders say.
        return resources.getString(R.string.daldenor_cfg_format_amount, args);
    }
}
