/*
 * Delegates both steps to ScannerIntents: the intent comes from createScanIntent, and the scanned
 * text is read from the returned Intent rather than from resultCode.
 */
package barcode;

import android.content.Context;
import android.content.Intent;

import scanner.ScannerIntents;

/**
 * Builds the scan request for the configured scanner and reads the scanned value from its result.
 */
public class BarcodeHelper {

    public Intent buildIntent(ScanConfig config, Context context) {
        return ScannerIntents.createScanIntent();
    }

    /**
     * The scanner app reports success in its own RESULT_CODE extra; null when it read no code.
     */
    public String parseResult(ScanConfig config, int resultCode, Intent data) {
        return ScannerIntents.parseScanResult(data);
    }
}
