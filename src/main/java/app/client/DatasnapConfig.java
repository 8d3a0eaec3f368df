/*
 * Adds nothing to Fetcher; implementors only serve Index requests through execute.
 */
package app.client;

public interface DatasnapConfig extends Fetcher {
}
