package service;

/**
 * Role of a client that calls the back office's methods (DatasnapClient).
 */
public interface ServiceHandle {
}
