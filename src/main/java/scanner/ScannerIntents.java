/*
 * Builds the intent that starts an external scan activity, and reads the scanned text from its
 * result intent.
 */
package scanner;

import android.content.ComponentName;
import android.content.Intent;

public class ScannerIntents {

    public static String parseScanResult(Intent data) {
        // A missing result code defaults to -1, so only an explicit 0 yields the SCAN_VALUE extra;
        // any other code returns null.
        if (data.getIntExtra("RESULT_CODE", -1) != 0) {
            return null;
        }
        return data.getStringExtra("SCAN_VALUE");
    }

    public static Intent createScanIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("emsystem.launcher", "emsystem.launcher.ui.ScanActivity"));
        intent.setAction("START_SCAN");
        return intent;
    }
}
