package pos.provider;

/**
 * The catalog service's list of entries; no caller in the program asks anything of it yet.
 */
public interface ProviderSource {
}
