/*
 * Passes the REST client and printer settings to BaseApi unchanged and only reports itself as
 * template based, which is fixed to true.
 */
package qrcode;

import api.BaseApi;
import app.daldenor.model.PrinterSettings;
import rest.RestClient;

/**
 * The QR_CODE device: the eKasa REST API printing through the printer its settings name.
 */
public class QrCodeEkasaApi extends BaseApi {

    public QrCodeEkasaApi(RestClient client, PrinterSettings printer) {
        super(client, printer);
    }

    @Override
    public boolean isTemplateBased() {
        return true;
    }
}
