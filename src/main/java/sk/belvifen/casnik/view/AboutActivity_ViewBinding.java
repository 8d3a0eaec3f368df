/*
 * Wires the AboutActivity view fields to views found by id under a given root, and clears them
 * again. The constructor assigns all eight fields in one pass and fails if any id is missing or
 * has the wrong type. unbind nulls the fields and may be called only once per instance.
 */
package sk.belvifen.casnik.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sk.belvifen.casnik.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * findRequiredViewAsType throws when a view is absent or is not the given class; the quoted
     * field name is used in that error message.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.version = Utils.findRequiredViewAsType(source, R.id.aboutVersion, "field 'version'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.aboutDescription, "field 'description'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.aboutCallBtn, "field 'btnCall'", Button.class);
        target.btnWeb = Utils.findRequiredViewAsType(source, R.id.aboutWebBtn, "field 'btnWeb'", Button.class);
        target.btnUpdateStore = Utils.findRequiredViewAsType(source, R.id.aboutUpdateStoreBtn, "field 'btnUpdateStore'", Button.class);
        target.btnUpdateWeb = Utils.findRequiredViewAsType(source, R.id.aboutUpdateWebBtn, "field 'btnUpdateWeb'", Button.class);
        target.btnChangelog = Utils.findRequiredViewAsType(source, R.id.aboutChangeLogBtn, "field 'btnChangelog'", Button.class);
        target.btnManual = Utils.findRequiredViewAsType(source, R.id.aboutManualBtn, "field 'btnManual'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second unbind hits the null check and throws instead of running again.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.description = null;
        target.btnCall = null;
        target.btnWeb = null;
        target.btnUpdateStore = null;
        target.btnUpdateWeb = null;
        target.btnChangelog = null;
        target.btnManual = null;
    }
}
