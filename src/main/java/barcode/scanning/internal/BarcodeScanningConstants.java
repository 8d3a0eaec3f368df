/*
 * Holds static tables that map integer codes to barcode formats, value types and barcode types,
 * plus a lazily chosen module name. The static initializer fills the tables once, when the class
 * loads. getModuleName chooses a name from the local-module check on its first call and caches it
 * in an atomic reference, so later calls return the cached value.
 */
package barcode.scanning.internal;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import common.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import vision.BarcodeFormat;
import vision.BarcodeType;
import vision.ValueType;

public final class BarcodeScanningConstants {
  /**
   * Format codes are single powers of two, from 1 to 4096, with -1 for unknown. A combined value
   * such as 257 (1 plus 256) is not a key.
   */
  private static final SparseArray<BarcodeFormat> formatsById = new SparseArray<>();
  /**
   * Value type codes run 0 to 12 without gaps, and 0 means unknown.
   */
  private static final SparseArray<ValueType> typesById = new SparseArray<>();
  /**
   * Null until getModuleName has run once.
   */
  static final AtomicReference<String> moduleName = new AtomicReference<>();

  public static String getModuleName() {
    // The null check and the later set are separate steps, so concurrent first calls may each
    // compute and set a name.
    if (moduleName.get() != null) {
      return moduleName.get();
    }
    // The name is "barcode-scanning" when a local module is found, and
    // "play-services-mlkit-barcode-scanning" otherwise.
    String name =
        DefaultBarcodeDetector.isLocalModule(AppConfig.getInstance().getContext())
            ? "barcode-scanning"
            : "play-services-mlkit-barcode-scanning";
    moduleName.set(name);
    return name;
  }

  /**
   * The lint suppression allows an Integer-keyed HashMap here. It uses the same power-of-two codes
   * as formatsById but has no -1 entry, so looking up -1 returns null.
   */
  @SuppressLint("UseSparseArrays")
  private static final Map<Integer, BarcodeType> formatsByCode = new HashMap<>();

  static {
    // For example, code 256 maps to FORMAT_QR_CODE here and to QR_CODE in formatsByCode, so the
    // two format tables agree for every positive code.
    formatsById.put(-1, BarcodeFormat.FORMAT_UNKNOWN);
    formatsById.put(1, BarcodeFormat.FORMAT_CODE_128);
    formatsById.put(2, BarcodeFormat.FORMAT_CODE_39);
    formatsById.put(4, BarcodeFormat.FORMAT_CODE_93);
    formatsById.put(8, BarcodeFormat.FORMAT_CODABAR);
    formatsById.put(16, BarcodeFormat.FORMAT_DATA_MATRIX);
    formatsById.put(32, BarcodeFormat.FORMAT_EAN_13);
    formatsById.put(64, BarcodeFormat.FORMAT_EAN_8);
    formatsById.put(128, BarcodeFormat.FORMAT_ITF);
    formatsById.put(256, BarcodeFormat.FORMAT_QR_CODE);
    formatsById.put(512, BarcodeFormat.FORMAT_UPC_A);
    formatsById.put(1024, BarcodeFormat.FORMAT_UPC_E);
    formatsById.put(2048, BarcodeFormat.FORMAT_PDF417);
    formatsById.put(4096, BarcodeFormat.FORMAT_AZTEC);
    typesById.put(0, ValueType.TYPE_UNKNOWN);
    typesById.put(1, ValueType.TYPE_CONTACT_INFO);
    typesById.put(2, ValueType.TYPE_EMAIL);
    typesById.put(3, ValueType.TYPE_ISBN);
    typesById.put(4, ValueType.TYPE_PHONE);
    typesById.put(5, ValueType.TYPE_PRODUCT);
    typesById.put(6, ValueType.TYPE_SMS);
    typesById.put(7, ValueType.TYPE_TEXT);
    typesById.put(8, ValueType.TYPE_URL);
    typesById.put(9, ValueType.TYPE_WIFI);
    typesById.put(10, ValueType.TYPE_GEO);
    typesById.put(11, ValueType.TYPE_CALENDAR_EVENT);
    typesById.put(12, ValueType.TYPE_DRIVER_LICENSE);
    formatsByCode.put(1, BarcodeType.CODE_128);
    formatsByCode.put(2, BarcodeType.CODE_39);
    formatsByCode.put(4, BarcodeType.CODE_93);
    formatsByCode.put(8, BarcodeType.CODABAR);
    formatsByCode.put(16, BarcodeType.DATA_MATRIX);
    formatsByCode.put(32, BarcodeType.EAN_13);
    formatsByCode.put(64, BarcodeType.EAN_8);
    formatsByCode.put(128, BarcodeType.ITF);
    formatsByCode.put(256, BarcodeType.QR_CODE);
    formatsByCode.put(512, BarcodeType.UPC_A);
    formatsByCode.put(1024, BarcodeType.UPC_E);
    formatsByCode.put(2048, BarcodeType.PDF417);
    formatsByCode.put(4096, BarcodeType.AZTEC);
  }
}
