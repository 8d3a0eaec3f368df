package util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.ui.dialogs.KeyboardHelper;

public class MathUtils {

    public static void setActionBarTitle(ActionBar actionBar, String title) {
        actionBar.setTitle(title);
    }

    public static void hideKeyboard(Context context, View view) {
        new KeyboardHelper().hideKeyboard(context, view);
    }
}
