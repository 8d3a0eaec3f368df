/*
 * Implements PosService by sending payment and totals requests to a terminal through a RestClient
 * and turning the replies into receipt objects. Each public call that contacts the terminal builds
 * a request with a fresh UUID, sends it through execute, rejects non-successful results in
 * checkStatus and then converts the reply. execute maps transport failures to PosException codes.
 * The shared dateFormat both stamps reference numbers and parses terminal dates.
 */
package pos.client;

import app.error2.ServerException;
import app.receipt.ReceiptHeader;
import app.receipt.ReceiptQuantity;
import app.receipt.ReportType;
import app.settings.BooleanFlag;
import rest.RestClient;
import holder.PosStatusRequest;
import holder.StringPair;
import holder.ValueHolder;
import request.PaymentData;
import request.PaymentRequest;
import request.TotalsRequest;
import payment.response.BaseResponse;
import payment.response.PaymentResponse;
import payment.response.ReportResponse;
import qualarix.OrderRecord;
import qualarix.TransactionType;
import app.pos.PosService;
import app.pos.PosException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PosRestClient implements PosService {
    private final RestClient transport;
    /**
     * The pattern yyyyMMddHHmmss in the device locale gives a 14-digit timestamp.
     */
    private DateFormat dateFormat;

    public PosRestClient(RestClient transport) {
        this.transport = transport;
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }

    /**
     * A PosException thrown by parse passes through unchanged; transport codes -10015 and -10014
     * become -70009 and -70006, and any other code becomes -70003.
     */
    private <T> T execute(PosRequest<T> cmd) throws PosException {
        try {
            return cmd.parse(transport.execute(cmd));
        } catch (PosException cause) {
            throw cause;
        } catch (ServerException cause) {
            if (cause.getCode() == -10015) {
                throw new PosException(-70009, "Network connection interrupted: " + cause.getMessage(), cause);
            } else if (cause.getCode() == -10015) {
                throw new PosException(-70010, "Network connection timed out: " + cause.getMessage(), cause);

            } else if (cause.getCode() == -10014) {
                throw new PosException(-70006, "Network connection failed: " + cause.getMessage(), cause);
            } else {
                throw new PosException(-70003, "Network error occurred while calling REST api: " + cause.getMessage(), cause);
            }
        }
    }

    /**
     * A missing or empty terminal date becomes new Date(0), nine asterisks are appended to the
     * card number, and PIN flag "Y" picks "S PIN-om" while anything else picks "Bez PIN-u". The
     * amount comes from items.getSecond(), not from the reply, so "12.50" becomes BigDecimal
     * 12.50. Only currency code 978 yields EUR; any other code yields an empty string. A date that
     * cannot be parsed or an invalid amount gives -70004.
     */
    private ReceiptHeader toPaymentResult(StringPair items, PaymentResponse response) throws PosException {
        try {
            return new ReceiptHeader(
                    response.getDate() == null || response.getDate().isEmpty() ? new Date(0) : dateFormat.parse(response.getDate()),
                    response.getCardNumber() + "*********",
                    "Y".equals(response.getPinFlag()) ? "S PIN-om" : "Bez PIN-u",
                    response.getTerminalId(),
                    response.getResponseCode(),
                    new BigDecimal(items.getSecond()),
                    "978".equals(response.getCurrencyCode()) ? "EUR" : "",
                    response.getMerchantName(),
                    response.getNote(),
                    response.getVersion()
            );
        } catch (ParseException | NumberFormatException e) {
            throw new PosException(-70004, "Failed to process data from POS.", e);
        }
    }

    // sums the counts and amounts of all host counters, extra ones included
    private ReceiptQuantity toTotalsResult(ReportResponse response) throws PosException {
        List<OrderRecord> message = response.getHostCounters();
        if (message == null) {
            throw new PosException(-70004, "Host counters were not in response from POS", null);
        }
        // Null fields are skipped, and an empty list yields 0 and 0.00. Example: counters (count
        // 3, extra 1, amount 10.004) and (count 2, amount 5.001) give size 6 and sum 15.005, which
        // HALF_UP rounds to 15.01.
        int size = 0;
        BigDecimal sum = new BigDecimal(0);
        for (OrderRecord item : message) {
            String itemPcs = item.getCount();
            if (itemPcs != null) {
                size += Integer.parseInt(itemPcs);
            }
            String replicaPcs = item.getExtraCount();
            if (replicaPcs != null) {
                size += Integer.parseInt(replicaPcs);
            }
            String itemValue = item.getAmount();
            if (itemValue != null) {
                BigDecimal itemSum = new BigDecimal(itemValue);
                sum = sum.add(itemSum);
            }
            String replicaValue = item.getExtraAmount();
            if (replicaValue != null) {
                BigDecimal replicaSum = new BigDecimal(replicaValue);
                sum = sum.add(replicaSum);
            }
        }
        sum = sum.setScale(2, RoundingMode.HALF_UP);
        return new ReceiptQuantity(sum, size);
    }

    private void checkStatus(BaseResponse response) throws PosException {
        // Only SUCCESS returns; both decline results throw -70008, and every other result throws
        // -70003, each with the terminal's response message.
        switch (response.getResult()) {
            case SUCCESS:
                return;
            case DECLINED:
            case DECLINED_BY_ERROR:
                throw new PosException(-70008, response.getRespMessage(), null);
            default:
                throw new PosException(-70003, response.getRespMessage(), null);
        }
    }

    @Override
    public ReceiptHeader login(StringPair items) throws PosException {
        UUID uuid = UUID.randomUUID();
        // The reference is items.getFirst(), an underscore and the current 14-digit timestamp, so
        // a first value of A1 gives A1_ followed by the digits.
        String refNumber = items.getFirst() + "_" + dateFormat.format(new Date());
        PaymentData data = new PaymentData(items.getSecond(), TransactionType.CREATE, refNumber);
        PaymentRequest request = new PaymentRequest(uuid, data, false);
        PaymentResponse response = execute(new PosRequest<PaymentResponse>("/terminal/pay", request) {
            @Override
            PaymentResponse convert(JSONObject json) throws JSONException {
                return new PaymentResponse(json);
            }
        });
        // The status is checked before conversion, so a declined payment never produces a
        // ReceiptHeader.
        checkStatus(response);
        return toPaymentResult(items, response);
    }

    @Override
    public BooleanFlag getPosStatus(PosStatusRequest request) {
        // Returns a true flag without contacting the terminal; the request is not read.
        return new BooleanFlag(true);
    }

    @Override
    public ReceiptQuantity getDailyReport(ValueHolder holder) throws PosException {
        UUID uuid = UUID.randomUUID();
        // Only ReportType.DAILY_OVERVIEW requests daily totals; any other value sends false.
        boolean daily = holder.getValue() == ReportType.DAILY_OVERVIEW;
        TotalsRequest request = new TotalsRequest(uuid.toString(), daily, false);
        ReportResponse response = execute(new PosRequest<ReportResponse>("/terminal/totals", request) {
            @Override
            ReportResponse convert(JSONObject json) throws JSONException {
                return new ReportResponse(json);
            }
        });
        checkStatus(response);
        return toTotalsResult(response);
    }
}
