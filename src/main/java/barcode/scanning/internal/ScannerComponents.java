package barcode.scanning.internal;

import common.ComponentDependency;

/**
 * Holds a creator and its dependency together; neither field is read in this class.
 */
public final class ScannerComponents {

  private final BarcodeScannerCreator creator;
  private final ComponentDependency dependency;

  ScannerComponents(BarcodeScannerCreator creator, ComponentDependency dependency) {
    this.creator = creator;
    this.dependency = dependency;
  }
}
