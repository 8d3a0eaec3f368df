package barcode.scanning.internal;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

/**
 * Fallback implementation of BarcodeDetector, used when no local module is present and the
 * installed services are too old.
 */
final class FallbackBarcodeDetector implements BarcodeDetector {

  /**
   * Settings are built fresh per detector and carry the options' detector options.
   */
  private final zzah settings;

  private final Context context;

  private final zzwp detectorConfig;

  /**
   * Chosen only when no local module exists and the services version is below 204500000.
   */
  FallbackBarcodeDetector(
      Context context, BarcodeScannerOptions options, zzwp detectorConfig) {
    this.settings = new zzah();
    this.context = context;
    this.settings.zza = options.zza();
    this.detectorConfig = detectorConfig;
  }
}
