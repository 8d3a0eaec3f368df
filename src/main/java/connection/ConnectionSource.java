package connection;

/**
 * Role of a client that connects to the back office (DatasnapClient).
 */
public interface ConnectionSource {
}
