/*
 * Adapts an AppComponent to DatasnapCredentials by keeping a reference to it. It adds no behavior
 * of its own.
 */
package app.di;

import datasnap.DatasnapCredentials;

public final class RepositoryProvider implements DatasnapCredentials {
  public final AppComponent provider;

  public RepositoryProvider(final AppComponent provider) {
    this.provider = provider;
  }
}
