/*
 * Builds a barcode scanner from an options object. Each create call opens a scanner session named
 * by BarcodeScanningConstants.getModuleName and picks one of two detectors from the local-module
 * check and the services availability value. It then wraps the options, the detector and that same
 * session in a BarcodeScannerImpl.
 */
package barcode.scanning.internal;

import android.content.Context;

import app.services.ApiAvailability;
import common.AppConfig;
import common.ScannerFactoryBase;
import options.BarcodeScannerOptions;
import vision.BarcodeDetectorFactory;
import vision.ScannerSession;

public final class BarcodeScannerCreator extends ScannerFactoryBase {

  private final AppConfig appConfig;

  public BarcodeScannerCreator(AppConfig appConfig) {
    this.appConfig = appConfig;
  }

  @Override
  protected final Object create(Object optionsParam) {
    // The cast throws ClassCastException if the argument is not a BarcodeScannerOptions.
    BarcodeScannerOptions options = ((BarcodeScannerOptions) optionsParam);
    Context context = appConfig.getContext();
    // The module name is computed on its first use and cached, so every later scanner reuses the
    // same name.
    ScannerSession session =
        BarcodeDetectorFactory.createSession(BarcodeScanningConstants.getModuleName());
    // Without a local module, services older than this version get the fallback detector.
    BarcodeDetector barcodeDetector =
        !DefaultBarcodeDetector.isLocalModule(context)
                && ApiAvailability.getInstance().getAvailability(context) < 204500000
            ? new FallbackBarcodeDetector(context, options, session)
            : new DefaultBarcodeDetector(context, options, session);
    // The detector and the scanner receive the same session object.
    return new BarcodeScannerImpl(appConfig, options, barcodeDetector, session);
  }
}
