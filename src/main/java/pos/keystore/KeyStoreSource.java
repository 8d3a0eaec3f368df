package pos.keystore;

/**
 * The bill services' store of pending bill payments; no caller in the program asks anything of
 * it yet.
 */
public interface KeyStoreSource {
}
