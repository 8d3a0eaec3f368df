package provider;

/**
 * Implemented by holder2.SessionHolder; the first commit calls no member of it.
 */
public interface SessionProvider {
}
