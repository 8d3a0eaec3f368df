package backoffice;

import org.json.JSONObject;

/**
 * Stand-in for the back office's invoice payment session (SetData type daldenor_uhradadata): it
 * numbers the invoice payments and gives the document's header and footer, the cashier's line.
 */
public class InvoicePayment implements BackOffice.Extension {

    private int count;

    @Override
    public void install(BackOffice server) {
        server.setData("daldenor_uhradadata", call -> {
            String cashier = call.json().optString("data", "").replaceAll("(?s).*<pokladnik>([^<]*)</pokladnik>.*", "$1");
            synchronized (this) {
                count++;
                return new JSONObject().put("uhradadata", new JSONObject().put("du", count).put("pokldoklad", 1)
                        .put("hlavicka", "ÚHRADA FAKTÚRY").put("paticka", "Pokladník: " + cashier));
            }
        });
    }
}
