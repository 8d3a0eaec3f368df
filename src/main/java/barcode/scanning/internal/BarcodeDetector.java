package barcode.scanning.internal;

/** Internal interface that defines barcode detection operations. */
interface BarcodeDetector {}
