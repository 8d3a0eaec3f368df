package services;

/**
 * Reader role handed to the service classes (ServiceConfig), which only keep it.
 */
public interface TouchOperation {
}
