package barcode.scanning.internal;

import android.content.Context;

import options.BarcodeScannerOptions;
import vision.ScannerSession;
import vision.ScannerSettings;

/**
 * Fallback implementation of BarcodeDetector, used when no local module is present and the
 * installed services are too old.
 */
final class FallbackBarcodeDetector implements BarcodeDetector {

  /**
   * Settings are built fresh per detector and carry the options' detector options.
   */
  private final ScannerSettings settings;

  private final Context context;

  private final ScannerSession detectorConfig;

  /**
   * Chosen only when no local module exists and the services version is below 204500000.
   */
  FallbackBarcodeDetector(
      Context context, BarcodeScannerOptions options, ScannerSession detectorConfig) {
    this.settings = new ScannerSettings();
    this.context = context;
    this.settings.detectorOptions = options.getDetectorOptions();
    this.detectorConfig = detectorConfig;
  }
}
