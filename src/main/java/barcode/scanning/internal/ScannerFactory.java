package barcode.scanning.internal;

import common.AppConfig;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Singleton factory that builds a BarcodeScannerCreator from the container's AppConfig.
 */
public final class ScannerFactory implements ComponentFactory {

  public static final ScannerFactory INSTANCE = new ScannerFactory();

  private ScannerFactory() {}

  @Override
  public final Object createComponent(ComponentContainer container) {
    return new BarcodeScannerCreator(container.get(AppConfig.class));
  }
}
