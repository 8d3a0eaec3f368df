/*
 * Binds LoginActivity's logo, login button and PIN field by id under a root view and fails if any
 * is missing or has the wrong type. unbind nulls them again; txt_pin is looked up under the
 * input_password id.
 */
package sk.belvifen.casnik.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sk.belvifen.casnik.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.txt_pin = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'txt_pin'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_logo = null;
        target.btn_login = null;
        target.txt_pin = null;
    }
}
