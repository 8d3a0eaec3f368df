package datasnap;

/**
 * Options handed to DatasnapConnection, which only keeps them.
 */
public interface DatasnapOptions {
}
