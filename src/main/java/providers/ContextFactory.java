package providers;

import util.Factory;
import util.Preconditions;

/**
 * Singleton factory for the first AppContext. A null from the module fails fast with an exception.
 */
public final class ContextFactory implements Factory<AppContext> {

  public static ContextFactory create() {
    return ContextFactory.ContextHolder.INSTANCE;
  }

  public static AppContext provideFirst() {
    return Preconditions.checkNotNull(ContextModule.provideFirst(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppContext get() {
    return provideFirst();
  }

  /**
   * The holder class delays creating the instance until create() is first called.
   */
  private static final class ContextHolder {
    private static final ContextFactory INSTANCE = new ContextFactory();
  }
}
