/*
 * Contract for sending one file attachment, reporting failure as ApiException.
 */
package app.client;

import app.json2.FileAttachment;

public interface DatasnapInvoker {
    void send(FileAttachment filePayload) throws ApiException;
}
