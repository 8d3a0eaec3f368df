/*
 * Holds receipt data set once by the constructor and turns it into a JSON body on each toJson
 * call. Scalar fields are copied as they are, the customer type becomes its type code, and lines
 * and payments become arrays. Each payment method is mapped onto PaymentItem's method set before a
 * payment is serialized.
 */
package app.json.request;

import app.daldenor.model.PaymentItem;
import fiscal.Customer;
import fiscal.Line;
import fiscal.Settings;
import app.receipt.PaymentEntry;
import app.receipt.PaymentMethod;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.parse.JsonProvider;

public class ReceiptRequest implements JsonProvider {

  private final double amount;

  private final Settings customer;

  private final List<Line> entries;

  private final Date paragonDate;

  private final Customer type;

  private final String externalId;

  private final String footer;

  private final String header;

  private final String invoiceId;

  private final List<PaymentEntry> payments;

  private final boolean electronicReceipt;

  public ReceiptRequest(
      String header,
      String footer,
      Customer type,
      double amount,
      List<Line> entries,
      String externalId,
      String invoiceId,
      Settings customer,
      Date paragonDate,
      List<PaymentEntry> payments,
      boolean electronicReceipt) {
    this.header = header;
    this.footer = footer;
    this.type = type;
    this.amount = amount;
    this.entries = entries;
    this.externalId = externalId;
    this.invoiceId = invoiceId;
    this.customer = customer;
    this.paragonDate = paragonDate;
    this.payments = payments;
    this.electronicReceipt = electronicReceipt;
  }

  /**
   * CHECK maps to VOUCHER. Any method other than CHECK, CASH or CARD becomes OTHER.
   */
  private PaymentItem.PaymentMethod toPaymentType(PaymentMethod method) {
    switch (method) {
      case CHECK:
        return PaymentItem.PaymentMethod.VOUCHER;
      case CASH:
        return PaymentItem.PaymentMethod.CASH;
      case CARD:
        return PaymentItem.PaymentMethod.CARD;
      default:
        return PaymentItem.PaymentMethod.OTHER;
    }
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put("header", header);
    obj.put("footer", footer);

    // Without a type, the "type" key is left out entirely.
    if (type != null) {
      obj.put("type", type.getType());
    }
    // org.json throws JSONException here if the amount is NaN or infinite.
    obj.put("amount", amount);

    // A null list leaves out "documentEntries", while an empty list gives an empty array.
    if (entries != null) {
      JSONArray arr = new JSONArray();
      for (Line it : entries) {
        arr.put(it.toJson());
      }
      obj.put("documentEntries", arr);
    }

    // Android's org.json removes the key when put receives null, so a null header, footer,
    // externalId, invoiceId or customer leaves its key out.
    obj.put("externalId", externalId);
    obj.put("invoiceId", invoiceId);
    obj.put("customer", customer != null ? customer.toJson() : null);
    obj.put("paragonDate", paragonDate);

    if (payments != null) {
      JSONArray arr = new JSONArray();
      for (PaymentEntry it : payments) {
        PaymentItem.PaymentMethod method = toPaymentType(it.getMethod());
        BigDecimal value = it.getAmount();
        // signum ignores scale, so 0 and 0.00 are both skipped. For example, cash 0.00 and card
        // 12.50 yield one card entry with amount 12.5 after doubleValue.
        if (value.signum() != 0) {
          PaymentItem payment = new PaymentItem(method, value.doubleValue(), it.getNote());
          arr.put(payment.toJson());
        }
      }
      obj.put("payments", arr);
    }

    obj.put("electronicReceipt", electronicReceipt);

    return obj;
  }
}
