package provider;

/**
 * Implemented by holder2.ConfigHolder; the first commit calls no member of it.
 */
public interface ConfigProvider {
}
