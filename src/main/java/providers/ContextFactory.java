/*
 * Dagger-style factory that hands out a new WallTimeClock as the Clock on every get() or
 * provideFirst() call.
 */
package providers;

import app.di2.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Clock> {

  public static ContextFactory create() {
    return ContextFactory.ContextHolder.INSTANCE;
  }

  public static Clock provideFirst() {
    return Preconditions.checkNotNull(new WallTimeClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideFirst();
  }

  /**
   * The holder class is initialized on the first create() call, so the one shared ContextFactory
   * is built lazily and only once.
   */
  private static final class ContextHolder {
    private static final ContextFactory INSTANCE = new ContextFactory();
  }
}
