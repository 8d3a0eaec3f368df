package datasnap;

/**
 * Credentials handed to DatasnapConnection, which only keeps them.
 */
public interface DatasnapCredentials {
}
