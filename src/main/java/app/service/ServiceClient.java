/*
 * Back-office client role for the use cases, holding the DatasnapClient it makes its calls
 * through.
 */
package app.service;

import app.request.RequestSender;
import datasnap.DatasnapClient;

/**
 * Calls the back office's methods over the DataSnap client.
 */
public class ServiceClient implements RequestSender {
    private final DatasnapClient client;

    public ServiceClient(DatasnapClient client) {
        this.client = client;
    }
}
