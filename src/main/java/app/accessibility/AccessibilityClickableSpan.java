/*
 * A clickable text span that turns a tap into an accessibility action. onClick puts its span id
 * into a Bundle under a fixed key, then asks the stored node info to perform the stored action id
 * with that bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int spanId;
    private final AccessibilityNodeInfoCompat handler;
    private final int callbackId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat handler, int callbackId) {
        this.spanId = spanId;
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View widget) {
        Bundle content = new Bundle();
        content.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.handler.performAction(this.callbackId, content);
    }
}
