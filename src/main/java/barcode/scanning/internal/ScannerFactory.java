package barcode.scanning.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.internal.zzi;

/**
 * A component factory that builds a zzi from the container's MlKitContext. The private constructor
 * makes INSTANCE its only instance.
 */
public final class ScannerFactory implements ComponentFactory {

  public static final ScannerFactory INSTANCE = new ScannerFactory();

  private ScannerFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    return new zzi(container.get(MlKitContext.class));
  }
}
