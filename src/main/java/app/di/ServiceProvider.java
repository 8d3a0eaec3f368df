/*
 * Adapts an AppComponent to DatasnapOptions by holding a reference to it. It adds no behavior.
 */
package app.di;

import datasnap.DatasnapOptions;

public final class ServiceProvider implements DatasnapOptions {
  public final AppComponent provider;

  public ServiceProvider(final AppComponent provider) {
    this.provider = provider;
  }
}
