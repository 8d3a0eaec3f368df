package services;

/**
 * Writer role handed to the service classes (ServiceConfig), which only keep it.
 */
public interface AccountReceipt {
}
