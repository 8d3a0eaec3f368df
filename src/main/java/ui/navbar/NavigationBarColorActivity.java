package ui.navbar;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppSettings;
import permission.ColorCompat;

public class NavigationBarColorActivity extends AppCompatActivity {

    /**
     * Applies the navigation bar colour from AppSettings; called on creation and again when the
     * setting changes.
     */
    public void applyNavigationBarColor() {
        // Window.setNavigationBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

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
        getWindow().setNavigationBarColor(ColorCompat.getColor(this, mColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyNavigationBarColor();
    }
}
