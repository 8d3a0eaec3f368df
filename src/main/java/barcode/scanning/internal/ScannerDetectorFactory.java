package barcode.scanning.internal;

import common.ComponentDependency;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Singleton factory pairing the shared creator with the container's component dependency.
 */
public final class ScannerDetectorFactory implements ComponentFactory {

  public static final ScannerDetectorFactory INSTANCE = new ScannerDetectorFactory();

  private ScannerDetectorFactory() {}

  @Override
  public final Object createComponent(ComponentContainer container) {
    // Both dependencies must already be registered in the container.
    return new ScannerComponents(
        container.get(BarcodeScannerCreator.class), container.get(ComponentDependency.class));
  }
}
