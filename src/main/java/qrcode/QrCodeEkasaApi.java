package qrcode;

import api.BaseApi;
import app.daldenor.model.PrinterSettings;
import rest.RestClient;

/**
 * The QR-code eKasa: a REST eKasa device that prints its documents from templates on the network
 * printer that the printer settings name.
 */
public class QrCodeEkasaApi extends BaseApi {

    public QrCodeEkasaApi(RestClient config, PrinterSettings printer) {
        super(config, printer);
    }

    @Override
    public boolean isTemplateBased() {
        return true;
    }
}
