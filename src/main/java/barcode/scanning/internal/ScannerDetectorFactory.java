package barcode.scanning.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.barcode.internal.zzi;

/**
 * A component factory that builds ScannerComponents from the zzi and the ExecutorSelector supplied
 * by the container.
 */
public final class ScannerDetectorFactory implements ComponentFactory {

  public static final ScannerDetectorFactory INSTANCE = new ScannerDetectorFactory();

  /**
   * The private constructor makes INSTANCE the only instance.
   */
  private ScannerDetectorFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    return new ScannerComponents(
        container.get(zzi.class), container.get(ExecutorSelector.class));
  }
}
