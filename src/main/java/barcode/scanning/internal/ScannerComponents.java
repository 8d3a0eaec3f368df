/*
 * Pairs a zzi instance with an ExecutorSelector; ScannerDetectorFactory builds it from a component
 * container.
 */
package barcode.scanning.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.barcode.internal.zzi;

public final class ScannerComponents {

  private final zzi creator;
  private final ExecutorSelector dependency;

  ScannerComponents(zzi creator, ExecutorSelector dependency) {
    this.creator = creator;
    this.dependency = dependency;
  }
}
