/*
 * Two cache scopes a caller can choose between: Session or None.
 */
package cache;

public enum CacheScope {

    Session,

    None,
}
