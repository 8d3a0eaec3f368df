package app.request;

/**
 * The back-office client as the use cases see it (app.service.ServiceClient).
 */
public interface RequestSender {
}
