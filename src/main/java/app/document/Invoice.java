/*
 * Immutable-looking holder for the data needed to print one invoice on the fiscal device: header,
 * number, footer, amount, customer, line items, variable symbol and payments. FiscalDevice reads
 * it through the getters. A null number, footer, variable symbol or item list makes it skip that
 * part. The payments list is always used.
 */
package app.document;

import fiscal.Customer;
import app.receipt.PaymentEntry;
import app.receipt.ReceiptInfo;

import java.util.List;

public class Invoice {

    private final String number;
    private final String footer;
    private final Customer customer;
    private final double amount;
    private final List<? extends ReceiptInfo> items;
    private final String header;
    private final String variableSymbol;
    private final List<PaymentEntry> payments;

    /**
     * The lists are stored as the same references the caller passed, with no copy. Later changes
     * to those lists therefore show through getItems and getPayments.
     */
    public Invoice(String number, String footer, Customer customer, double amount, List<? extends ReceiptInfo> items, String header,
                   String variableSymbol, List<PaymentEntry> payments) {
        this.number = number;
        this.footer = footer;
        this.customer = customer;
        this.amount = amount;
        this.items = items;
        this.header = header;
        this.variableSymbol = variableSymbol;
        this.payments = payments;
    }

    public double getAmount() {
        return amount;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public String getNumber() {
        return number;
    }

    public String getVariableSymbol() {
        return variableSymbol;
    }

    public List<? extends ReceiptInfo> getItems() {
        return items;
    }

    public List<PaymentEntry> getPayments() {
        return payments;
    }

    public Customer getCustomer() {
        return customer;
    }
}
