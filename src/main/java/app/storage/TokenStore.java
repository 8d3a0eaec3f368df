package app.storage;

/**
 * Storage of a single string value used by {@link TokenRepository}.
 */
public interface TokenStore {

    String getValue();

    void setValue(String value);

}
