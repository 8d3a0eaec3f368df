package providers;

import util.Factory;
import util.Preconditions;

/**
 * Singleton factory for the second AppContext from ContextModule; a null result throws.
 */
public final class ProviderFactory implements Factory<AppContext> {

  public static ProviderFactory create() {
    return ProviderFactory.ProviderHolder.INSTANCE;
  }

  public static AppContext provideSecond() {
    return Preconditions.checkNotNull(ContextModule.provideSecond(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppContext get() {
    return provideSecond();
  }

  /**
   * The instance is created lazily on first use of create(), through holder class loading.
   */
  private static final class ProviderHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
