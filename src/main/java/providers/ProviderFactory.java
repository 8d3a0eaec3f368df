/*
 * Dagger-style factory that hands out a new UptimeClock as the Clock on every get() or
 * provideSecond() call.
 */
package providers;

import app.di2.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<Clock> {

  public static ProviderFactory create() {
    return ProviderFactory.ProviderHolder.INSTANCE;
  }

  public static Clock provideSecond() {
    return Preconditions.checkNotNull(new UptimeClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideSecond();
  }

  /**
   * The holder class is initialized on the first create() call, so the one shared ProviderFactory
   * is built lazily and only once.
   */
  private static final class ProviderHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
