/*
 * Constants that identify which kind of stock data a sync step concerns.
 */
package app.connection;

/**
 * Kinds of data the stock module syncs with the back office.
 */
public enum DataType {
    ASSORTMENT,
    TOUCH_OPERATIONS,
    USER_KEYBOARD,
    LINE,
    STOCK_DOCUMENT,
    STOCK_DOCUMENT_ITEMS
}
