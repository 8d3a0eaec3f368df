/*
 * Keeps the Network it is built with; the field is set once and never replaced.
 */
package app.mapping;

import app.store.Network;

/**
 * Row mapper of the stock documents handed to their store's Provider.
 */
public class StockDocumentMapper {
    private final Network network;

    public StockDocumentMapper(Network network) {
        this.network = network;
    }
}
