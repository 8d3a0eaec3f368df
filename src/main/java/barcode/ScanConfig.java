/*
 * Selects the scanner for BarcodeHelper; SCANNER_APP is its one value.
 */
package barcode;

/**
 * Which scanner reads a barcode. The only one is the external scanner app that
 * {@link scanner.ScannerIntents} targets.
 */
public enum ScanConfig {
    SCANNER_APP
}
