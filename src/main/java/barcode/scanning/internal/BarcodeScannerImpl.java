/*
 * Holds what a barcode scanner needs: the options, the chosen detector, the session supplied by
 * the creator, and a delegate built from the app context. The constructor only checks and stores
 * these values and starts no scanning.
 */
package barcode.scanning.internal;

import checks.Checks;
import common.AppConfig;
import common.ScannerBase;
import options.BarcodeScannerOptions;
import support.ResultCache;
import support.ScanLogger;

import java.util.List;

import vision.ScannerDelegate;
import vision.ScannerSession;

/**
 * Implements the barcode scanning API.
 */
public final class BarcodeScannerImpl
    extends ScannerBase<List<Object>, Object> {

  private static final ScanLogger logger = ScanLogger.getLogger();

  /**
   * Static and package-visible, so one value is shared by every instance; it starts as true.
   */
  static boolean initialized = true;

  private final ResultCache pendingResults = new ResultCache();

  private final BarcodeDetector detector;

  private final BarcodeScannerOptions options;
  private final ScannerSession config;
  private final ScannerDelegate session;

  /** Initializes a barcode scanner. */
  public BarcodeScannerImpl(
      AppConfig appConfig,
      BarcodeScannerOptions options,
      BarcodeDetector detector,
      ScannerSession config) {
    // Only appConfig and options are checked here; detector and config are stored exactly as
    // passed.
    Checks.checkNotNull(appConfig, "MlKitContext can not be null");
    Checks.checkNotNull(options, "BarcodeScannerOptions can not be null");
    this.options = options;
    this.detector = detector;
    this.config = config;
    // Each scanner builds its own delegate from the app context; it is separate from the session
    // object kept in config.
    session = ScannerDelegate.create(appConfig.getContext());
  }
}
