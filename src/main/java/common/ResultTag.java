/*
 * Contract for records that expose their id as a boxed Long.
 */
package common;

/**
 * A stored row or record that has an id, such as a row of the stock module's lists or a receipt.
 */
public interface ResultTag {
    Long getId();
}
