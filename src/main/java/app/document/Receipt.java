/*
 * Value object for a deposit or withdrawal receipt: an id, a description, a signed amount and a
 * list of pairs, each a label and an amount.
 */
package app.document;

import common.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Receipt {

    private final String id;
    private final String description;
    private final double amount;
    private final List<Pair<String, Double>> items;

    /**
     * The header argument becomes the description. The items are copied into a new list, and
     * getItems returns an unmodifiable view, so the caller's later edits have no effect. A null
     * items list throws NullPointerException.
     */
    public Receipt(String id, String header, double amount, List<Pair<String, Double>> items) {
        this.id = id;
        this.description = header;
        this.amount = amount;
        this.items = new ArrayList<>(items);
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<Pair<String, Double>> getItems() {
        return Collections.unmodifiableList(items);
    }
}
