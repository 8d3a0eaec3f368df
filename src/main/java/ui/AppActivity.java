/*
 * Base activity that sets the window's navigation bar colour from the stored setting as soon as it
 * is created. Every activity that extends it gets this behaviour without any further call.
 */
package ui;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import util.AppSettings;
import androidx.core.content.ContextCompat;

public class AppActivity extends AppCompatActivity {

    /**
     * Applies the navigation bar colour from AppSettings; called on creation and again when the
     * setting changes.
     */
    public void applyNavigationBarColor() {
        // Window.setNavigationBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        // getInstance builds a new reader each time, so the colour setting is read fresh on every
        // call.
        AppSettings appSettings = AppSettings.getInstance(this);
        if (appSettings == null) {
            return;
        }
        final int mColor = appSettings.getNavigationBarColor();
        // Compares the raw stored value against the window colour, while the set call below first
        // resolves it through ColorCompat.
        if (getWindow().getNavigationBarColor() == mColor) {
            return;
        }
        // getNavigationBarColor returns a colour resource id, which ContextCompat.getColor turns
        // into the colour value the window takes.
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, mColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the window exists.
        applyNavigationBarColor();
    }
}
