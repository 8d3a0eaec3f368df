/*
 * Adapts an AppComponent to Scheduler by holding a reference to it. It adds no behavior.
 */
package app.di;

import app.scheduling.Scheduler;

public final class RootProviderHolder implements Scheduler {
  public final AppComponent provider;

  public RootProviderHolder(final AppComponent provider) {
    this.provider = provider;
  }
}
